package com.hihonor.uikit.hwrecyclerview.widget;

/**
 * Spring physics of the list's edge animations.
 */
final class SpringPhysics {
    private SpringPhysics() {
    }

    /**
     * A critically damped spring from a start position towards an end position, held within
     * [min, max]. Time is in seconds from the moment the end position is set; displacement and
     * velocity are relative to the start. The spring is at equilibrium when both its distance from
     * the end and its speed are below the threshold.
     */
    static class SpringModel {
        private static final float STIFFNESS = 228f;

        private final float min;
        private final float max;
        private final float threshold;
        private float mass = 1f;
        private float startPosition;
        private float endPosition;
        private float startVelocity;

        SpringModel(float min, float max, float threshold) {
            this.min = min;
            this.max = max;
            this.threshold = threshold;
        }

        void setMass(float mass) {
            this.mass = mass;
        }

        void setStartPosition(float position) {
            startPosition = position;
        }

        /** The time is when the motion starts; the caller measures time from then. */
        void setEndPosition(float position, float velocity, long time) {
            endPosition = Math.max(min, Math.min(max, position));
            startVelocity = velocity;
        }

        float getEndPosition() {
            return endPosition;
        }

        float getDisplacement(float t) {
            float a = startPosition - endPosition;
            return endPosition + (a + coefficient(a) * t) * decay(t) - startPosition;
        }

        float getVelocity(float t) {
            float a = startPosition - endPosition;
            float b = coefficient(a);
            return (b - omega() * (a + b * t)) * decay(t);
        }

        boolean isAtEquilibrium(float position, float velocity) {
            return Math.abs(position - endPosition) < threshold && Math.abs(velocity) < threshold;
        }

        private float omega() {
            return (float) Math.sqrt(STIFFNESS / mass);
        }

        private float coefficient(float a) {
            return startVelocity + omega() * a;
        }

        private float decay(float t) {
            return (float) Math.exp(-omega() * t);
        }
    }
}
