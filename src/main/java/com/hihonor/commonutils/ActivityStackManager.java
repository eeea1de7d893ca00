/*
 * Keeps a process-wide singleton stack of open activities, so the app can reach the newest one or
 * finish them all at once. Each activity is pushed at most once, in order, and is removed singly
 * or popped newest first when everything is finished. The stack is static and created lazily by
 * the first push, so the other methods check it for null before use.
 */
package com.hihonor.commonutils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {
  private static final String tag = "a";

  private static final Object lock = new Object();

  private static volatile ActivityStackManager instance = null;

  private static Stack activityStack;

  private ActivityStackManager() {
  }

  public static ActivityStackManager getInstance() {
    // Double-checked locking on the volatile field creates the instance only once, even when
    // threads race.
    if (instance == null) {
      synchronized (ActivityStackManager.lock) {
        if (instance == null) {
          instance = new ActivityStackManager();
        }
      }
    }
    return instance;
  }

  public void pushActivity(Activity activity) {
    if (activity == null) {
      LogUtils.warn(tag, "activity is null.");
      return;
    }
    if (activityStack == null) {
      activityStack = new Stack();
    }
    // Duplicates are ignored, so pushing the same activity twice keeps one entry at its original
    // position.
    if (!activityStack.contains(activity)) {
      LogUtils.debug(tag, "addActivity ===  " + activity.getClass().getSimpleName());
      activityStack.add(activity);
    }
  }
  
  public Activity getTopActivity() {
    // Callers must have pushed at least one activity first, because lastElement throws on an empty
    // stack.
    return (Activity) activityStack.lastElement();
  }

  public void finishAllActivities() {
    if (activityStack == null || activityStack.size() == 0) {
      return;
    } 
    LogUtils.debug(tag, " finish All Activity size === " + activityStack.size());
      // Pops from the top, so with A then B pushed, B is finished before A.
      while (activityStack != null && !activityStack.isEmpty()) {
        Activity activity = (Activity) activityStack.pop();
        LogUtils.debug(tag, "Popping === " + activity.getClass().getSimpleName());
        activity.finish();
      } 
      activityStack.clear();
    
  }
  
  public void removeActivity(Activity activity) {
    if (activity != null && activityStack != null) {
      synchronized (lock){
        if (activityStack == null) {
          return;
        }
        if (activityStack.contains(activity)) {
          LogUtils.debug(tag, "removeActivity ===  " + activity.getClass().getSimpleName());
          activityStack.remove(activity);
          if (activityStack.size() == 0)
            LogUtils.debug(tag, "Activity stack size == 0"); 
        } 
      } 
    } 
  }
}
