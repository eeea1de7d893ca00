package animation;

import android.animation.TimeInterpolator;

/**
 * A damped spring of unit mass moving from 0 to 1, with the given stiffness and damping. The
 * animation's time runs over the spring's settling time, after which the spring counts as at rest.
 */
public class SpringInterpolator implements TimeInterpolator {
    private static final double SETTLE_LOG = Math.log(1000);

    private final double omega;
    private final double zeta;
    private final double settleTime;

    public SpringInterpolator(float stiffness, float damping) {
        omega = Math.sqrt(stiffness);
        zeta = damping / (2 * omega);
        settleTime = SETTLE_LOG / ((zeta > 1 ? zeta - Math.sqrt(zeta * zeta - 1) : zeta) * omega);
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        double t = input * settleTime;
        if (zeta < 1) {
            double dampedOmega = omega * Math.sqrt(1 - zeta * zeta);
            double envelope = Math.exp(-zeta * omega * t);
            return (float) (1 - envelope * (Math.cos(dampedOmega * t)
                + zeta * omega / dampedOmega * Math.sin(dampedOmega * t)));
        }
        if (zeta > 1) {
            double spread = omega * Math.sqrt(zeta * zeta - 1);
            double slowRate = -zeta * omega + spread;
            double fastRate = -zeta * omega - spread;
            return (float) (1 - (fastRate * Math.exp(slowRate * t)
                - slowRate * Math.exp(fastRate * t)) / (fastRate - slowRate));
        }
        return (float) (1 - Math.exp(-omega * t) * (1 + omega * t));
    }
}
