// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: a fragment whose lifecycle
// events the app delegate pushes into its subject.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
