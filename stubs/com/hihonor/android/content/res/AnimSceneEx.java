/*
 * Stand-in for the maker's framework class AnimSceneEx, which reads an animation scene's parameter
 * from the system's scene provider. There is no such provider here: every lookup has no value.
 */
package com.hihonor.android.content.res;

import android.content.Context;

public final class AnimSceneEx {
    private AnimSceneEx() {
    }

    public static Object getParameter(Context context, String scene, String target, String animator,
        String parameter, int type) {
        return null;
    }
}
