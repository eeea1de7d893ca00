/*
 * A BaseState carrying an int state.
 */
package app.model;

import state.BaseState;

public class StateItem extends BaseState {
    public int state = -1;

    /**
     * Returns true for state 0 or 2. Any other value, including the initial -1, falls back to
     * BaseState's answer.
     */
    @Override
    public boolean isSuccess() {
        if (state == 0 || state == 2) {
            return true;
        }
        return super.isSuccess();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
