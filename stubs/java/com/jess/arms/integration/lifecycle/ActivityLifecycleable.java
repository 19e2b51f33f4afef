// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: an activity whose lifecycle
// events the app delegate pushes into its subject.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
