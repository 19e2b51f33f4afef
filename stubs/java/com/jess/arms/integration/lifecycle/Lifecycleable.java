// Stand-in for MVPArms (com.jess.arms), a library no registry here serves: a view that hands out the
// subject its lifecycle events go to (RxLifecycleUtils binds streams to it).
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
