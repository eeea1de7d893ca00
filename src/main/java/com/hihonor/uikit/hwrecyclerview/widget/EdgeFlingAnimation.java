/*
 * Animates a position from origin toward finalPosition with the inherited spring model, which
 * works in offsets from origin. The constructor stamps the animation clock, and each advanceFrame
 * call samples velocity and displacement at the elapsed seconds. It returns true once
 * isAtEquilibrium holds, after which getPosition gives the end.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.animation.AnimationUtils;

class EdgeFlingAnimation extends SpringPhysics.SpringModel {

    private float position;

    private float velocity;

    private float origin;

    private long startTime;

    EdgeFlingAnimation(float min, float max, float origin, float finalPosition, float vel) {
        super(min, max, 0.001f);
        this.origin = origin;
        this.position = origin;
        this.velocity = vel;
        this.setMass(1.0F);
        this.setStartPosition(0.0F);
        // the model runs relative to origin
        this.setEndPosition(finalPosition - origin, vel, -1L);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
    }

    float getPosition() {
        return this.position;
    }

    public void shiftStartTime(long startTime) {
        // Subtracting moves the start earlier, which lengthens the elapsed time: a startTime of
        // 1000 shifted by 16 becomes 984.
        this.startTime -= startTime;
    }

    public boolean advanceFrame() {
        float t = (AnimationUtils.currentAnimationTimeMillis() - this.startTime) / 1000.0F;
        this.velocity = this.getVelocity(t);
        float delta = this.getDisplacement(t);
        this.position = this.origin + delta;
        if (this.isAtEquilibrium(this.position - this.origin, this.velocity)) {
            this.position = this.origin + this.getEndPosition();
            this.velocity = 0.0F;
            return true;
        } else {
            return false;
        }
    }
}
