/*
 * Common base for the app's activities. onCreate either sends the user back to InitActivity when
 * App.stateCode is -1, or inflates the layout returned by initView, binds its views with
 * ButterKnife and then calls initData. Subclasses supply initView and initData. In return they get
 * an injected presenter, a per-activity cache built on first request and a lifecycle subject.
 * onDestroy releases the view bindings first and the presenter second.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ThirdViewUtil;
import com.cyvitec.cloud_shop.app.App;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class CyvitecBaseActivity<P extends IPresenter> extends AppCompatActivity
        implements IActivity, ActivityLifecycleable {
  public final String TAG = this.getClass().getSimpleName();
  /**
   * BehaviorSubject replays the most recent ActivityEvent to each new subscriber, so a late
   * subscriber still sees the current lifecycle state.
   */
  public final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
  public Cache<String, Object> mCache;
  public Unbinder mUnbinder;
  @Inject
  @Nullable
  public P mPresenter;
  /** The same presenter as mPresenter (subclasses use both names); set once the component has run. */
  public P presenter;

  /** Time of the last accepted click (ms), for subclasses that ignore clicks within a second. */
  public long lastClickTime = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Copied after super.onCreate returns; later changes to mPresenter, such as the null set in
    // onDestroy, do not reach this copy.
    presenter = mPresenter;
    // With stateCode -1 no layout is set and initData is not called; the activity only hands over
    // to restartToInit.
    if (App.stateCode == -1){
      restartToInit();
      return;
    } else {
      try {
        int layoutResID = initView(savedInstanceState);
        // A zero layout id skips setContentView and binding, leaving mUnbinder null, which
        // onDestroy tolerates.
        if (layoutResID != 0) {
          setContentView(layoutResID);
          //绑定到butterknife
          mUnbinder = ButterKnife.bind(this);
        }
      } catch (Exception e) {
        // Inflation failures propagate; any other exception is printed and initData still runs,
        // possibly with unbound views.
        if (e instanceof InflateException) throw e;
        e.printStackTrace();
      }
      initData(savedInstanceState);
    }

  }

  public void restartToInit(){
    Intent intent =  new Intent(CyvitecBaseActivity.this, InitActivity.class);
    startActivity(intent);
    // InitActivity.class is passed to killAll as the class to exclude, so the init screen just
    // started stays open while the other activities are closed.
    AppManager.getAppManager().killAll(InitActivity.class);
  }


  @Override
  public boolean useFragment() {
    return true;
  }

  @Override
  public View onCreateView(String name, Context context, AttributeSet attrs) {
    //优先由 ThirdViewUtil 创建视图，创建不了时走默认流程
    View view = ThirdViewUtil.convertAutoView(name, context, attrs);
    return view == null ? super.onCreateView(name, context, attrs) : view;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //如果 mUnbinder 不等于 null，则调用它的unbind()方法
    if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
    // Nulling mUnbinder prevents a later unbind on the same binding, which the generated unbind
    // rejects with an IllegalStateException.
    this.mUnbinder = null;
    //如果 mPresenter 不等于 null，则调用它的 onDestroy() 方法
    if (mPresenter != null) mPresenter.onDestroy();
    this.mPresenter = null;
  }

  /**
   * 这个Activity是否需要监听事件
   *
   * @return
   */
  @Override
  public boolean useEventBus() {
    return true;
  }



  @Override
  @NonNull
  public synchronized Cache<String, Object> provideCache() {
    // Built on the first call and reused afterwards; synchronized so concurrent first calls build
    // only one cache.
    if (mCache == null) {
      mCache = ArmsUtils.obtainAppComponentFromContext(this).cacheFactory()
          .build(CacheType.ACTIVITY_CACHE);
    }
    return mCache;
  }

  @Override
  @NonNull
  public final Subject<ActivityEvent> provideLifecycleSubject() {
    return this.mLifecycleSubject;
  }
}
