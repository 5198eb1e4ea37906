package com.melnofen.android.base.mvp;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.ArrayList;
import java.util.LinkedList;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;

import unnamed.SwitchCaseDispatcher;
import unnamed.DefaultAction;

/**
 * 具有RxJava功能的View展示器。<br>
 */
public class RxPresenter<V extends Viewer> implements Presenter<V> {

    /**
     * Shared error handler for every overload that takes no onError.
     */
    public static final SwitchCaseDispatcher defaultErrorAction = new SwitchCaseDispatcher(8);
    /**
     * Start action used by execute overloads that take no onStart.
     */
    public static final DefaultAction defaultStartAction = new DefaultAction(0);

    /**
     * Guards swapping the subscriptions list and adding to it.
     */
    public final Object lock = new Object();
    public V mViewer;
    /**
     * Subscriptions from subscribe() and obtain() are kept here until cancelAllSuspendingTasks
     * runs.
     */
    public LinkedList<Subscription> subscriptions;

    /**
     * @param viewer viewer
     */
    public RxPresenter( V viewer ) {
        mViewer = viewer;
        subscriptions = new LinkedList<>();
    }

    @Override
    public void cancelAllSuspendingTasks() {
        // The list is swapped under the lock and the old one is unsubscribed outside it.
        // Unsubscribe callbacks therefore never run while the lock is held, and subscriptions
        // added meanwhile go into the new list.
        LinkedList<Subscription> temp = subscriptions;
        synchronized ( lock ) {
            subscriptions = new LinkedList<>();
        }
        ArrayList<Throwable> unhandledThrowables = null;
        for ( Subscription subscription : temp ) {
            // A failing unsubscribe does not stop the rest. Failures are collected and logged only
            // after every subscription has been tried.
            try {
                subscription.unsubscribe();
            } catch ( Throwable throwable ) {
                if (unhandledThrowables == null) {
                    unhandledThrowables = new ArrayList<>();
                }
                unhandledThrowables.add(throwable);
            }
        }
        temp.clear();
        if ( unhandledThrowables != null ) {
            for ( Throwable throwable : unhandledThrowables ) {
                Logr.error( "RxPresenter", "Unhandled unsubscribeAll exception.", throwable );
            }
        }
    }

    /**
     * @return viewer
     */
    @Override
    public V getViewer() {
        return mViewer;
    }

    /**
     * ui是否已经销毁
     */
    public boolean isViewDestroyed() {
        // After onDetach the viewer is null, and that counts as destroyed.
        return mViewer == null;
    }

    @Override
    public void onAttach( V viewer ) {
        mViewer = viewer;
    }

    @Override
    public void onDetach() {
        // Detaching does not cancel subscriptions. Callbacks that run afterwards get null from
        // getViewer.
        mViewer = null;
    }

    /**
     * 订阅被观察者，并订阅具有自动取消功能的订阅者。<br>
     * 该方法相当于如下形式:<br>
     * <pre>{@code
     * void f( ... ) {
     *      Observable<String> observable = ...;
     *      Subscriber<String> subscriber = ...;
     *      RxPresenter<?> presenter = ...;
     *
     *      observable.subscribe(presenter.obtain( subscriber ));
     *      obmit();
     * }
     * void f( ... ) {
     *      Observable<String> observable = ...;
     *      RxPresenter<?> presenter = ...;
     *      Action1<String> onNext = ...;
     *
     *      observable.subscribe(presenter.obtain( onNext ));
     *      obmit();
     * }
     * void f( ... ) {
     *      Observable<String> observable = ...;
     *      RxPresenter<?> presenter = ...;
     *      Action1<String> onNext = ...;
     *      Action1<Throwable> onError = ...;
     *
     *      observable.subscribe(presenter.obtain( onNext, onError ));
     *      obmit();
     * }
     * void f( ... ) {
     *      Observable<String> observable = ...;
     *      RxPresenter<?> presenter = ...;
     *      Action1<String> onNext = ...;
     *      Action1<Throwable> onError = ...;
     *      Action0 onComplete = ...;
     *
     *      observable.subscribe(presenter.obtain( onNext, onError, onComplete ));
     *      obmit();
     * }
     * }</pre>
     * @param subscriber    订阅者. 如果已执行{@code RxPresenter#cancelAllSuspendingTasks()}，或者订阅者已处于{@code unsubscribe}状态，则被观察者对该订阅者{@code subscribe}也不会产生调用。<br>
     */
    public final <T> AutoSubscriber obtain( Subscriber<T> subscriber ) {
        // The AutoSubscriber is registered in its constructor, before any Observable subscribes to
        // it. cancelAllSuspendingTasks therefore covers it even if the subscribe happens later.
        return new AutoSubscriber<>( this, subscriber );
    }

    /**
     * @see Observable#subscribe(Action1)
     * @see #obtain(Subscriber)
     */
    public final <T> AutoSubscriber obtain( Action1<T> onNext ) {
        // Errors go to the shared defaultErrorAction.
        return obtain( onNext, defaultErrorAction );
    }

    /**
     * @see Observable#subscribe(Action1, Action1)
     * @see #obtain(Subscriber)
     */
    public final <T> AutoSubscriber obtain( Action1<T> onNext, Action1<Throwable> onError ) {
        return obtain( onNext, onError, new DefaultAction(1) );
    }

    /**
     * @see Observable#subscribe(Action1, Action1, Action0)
     * @see #obtain(Subscriber)
     */
    public final <T> AutoSubscriber obtain( Action1<T> onNext, @NonNull Action1<Throwable> onError, @NonNull Action0 onCompleted ) {
        // The three actions are wrapped in an ActionSubscriber, which is in turn wrapped and
        // registered as an AutoSubscriber.
        return obtain( new ActionSubscriber<>( onNext, onError, onCompleted ) );
    }

    /**
     * 一个执行操作的快捷方式。<br>
     *
     * @param param     加载数据的参数
     * @param subscribe 处理数据返回的回调
     * @see #execute(Object, Func1, Action1)
     * @see #execute(Object, Action1, Scheduler)
     */
    public final <P> void execute( P param, Action1<P> subscribe ) {
        // The param is delivered to subscribe on the main thread.
        execute(param, subscribe, AndroidSchedulers.mainThread());
    }

    /**
     * 一个执行操作的快捷方式。<br>
     *
     * @param param     加载数据的参数
     * @param subscribe 处理数据返回的回调
     * @param schedulerMain 调度的线程
     * @see #execute(Object, Action1, Action1, Scheduler)
     * @see #execute(Object, Func1, Action1)
     */
    public final <P> void execute(P param, Action1<P> subscribe, Scheduler schedulerMain) {
        execute(param, subscribe, defaultErrorAction, schedulerMain);
    }

    /**
     * 一个执行操作的快捷方式。<br>
     *
     * @param param     加载数据的参数
     * @param subscribe 处理数据返回的回调
     * @param onError   发生异常的回调
     * @param schedulerMain 调度的线程
     * @see #execute(Object, Func1, Action1, Action1)
     */
    public final <P> void execute(P param, Action1<P> subscribe, Action1<Throwable> onError, Scheduler schedulerMain) {
        // Emits param once on schedulerMain. The subscription is kept so cancelAllSuspendingTasks
        // can stop a delivery that is still pending.
        Observable<P> observable = Observable.just(param);
        subscribe(observable.observeOn(schedulerMain).subscribe(subscribe, onError));
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param observerExecute 加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @see #execute(Object, Func1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess ) {
        execute( param, observerExecute, onSuccess, defaultErrorAction );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param onStart       初始动作
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @see #execute(Object, Action0, Func1, Action1, Action1)
     */
    public final <P, R> void execute( P param, Action0 onStart, Func1<P, R> observerExecute, Action1<R> onSuccess ) {
        execute( param, onStart, observerExecute, onSuccess, defaultErrorAction );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param onStart       初始动作
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError       发生异常的回调
     * @see #execute(Object, Action0, Func1, Action1, Action1, Scheduler, Scheduler)
     * @see #execute(Object, Func1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Action0 onStart, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError ) {
        execute( param, onStart, observerExecute, onSuccess, onError, Schedulers.io(), AndroidSchedulers.mainThread() );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param onStart       初始动作
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError       发生异常的回调
     * @param schedulerExecute      认为是异步的执行线程
     * @see #execute(Object, Action0, Func1, Action1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Action0 onStart, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError, Scheduler schedulerExecute ) {
        execute( param, onStart, observerExecute, onSuccess, onError, schedulerExecute, AndroidSchedulers.mainThread() );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError       发生异常的回调
     * @see #execute(Object, Func1, Action1, Action1, Scheduler, Scheduler)
     * @see #execute(Object, Func1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError ) {
        execute( param, observerExecute, onSuccess, onError, Schedulers.io(), AndroidSchedulers.mainThread() );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param              加载数据的参数
     * @param observerExecute        加载数据的worker
     * @param onSuccess          处理数据返回的回调
     * @param schedulerExecute   认为是异步的执行线程
     * @see #execute(Object, Action0, Func1, Action1, Action1, Scheduler, Scheduler)
     * @see #execute(Object, Func1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess, Scheduler schedulerExecute ) {
        execute( param, observerExecute, onSuccess, defaultErrorAction, schedulerExecute );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError        发生异常的回调
     * @param schedulerExecute   认为是异步的执行线程
     * @see #execute(Object, Func1, Action1, Action1, Scheduler, Scheduler)
     * @see #execute(Object, Func1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError, Scheduler schedulerExecute ) {
        execute(param, observerExecute, onSuccess, onError, schedulerExecute, AndroidSchedulers.mainThread());
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param schedulerExecute      认为是异步的执行线程
     * @param observerNotifyScheduler     主线程
     * @see #execute(Object, Func1, Action1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess, Scheduler schedulerExecute, Scheduler observerNotifyScheduler ) {
        execute( param, observerExecute, onSuccess, defaultErrorAction, schedulerExecute, observerNotifyScheduler);
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError       发生异常的回调
     * @param schedulerExecute      认为是异步的执行线程
     * @param observerNotifyScheduler         主线程
     * @see #execute(Object, Action0, Func1, Action1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError, Scheduler schedulerExecute, Scheduler observerNotifyScheduler ) {
        execute( param, defaultStartAction, observerExecute, onSuccess, onError, schedulerExecute, observerNotifyScheduler );
    }

    /**
     * 执行异步过程的快捷方式。<br>
     *
     * @param param         加载数据的参数
     * @param onStart       初始动作
     * @param observerExecute   加载数据的worker
     * @param onSuccess     处理数据返回的回调
     * @param onError       发生异常的回调
     * @param schedulerExecute      认为是异步的执行线程
     * @param observerNotifyScheduler         主线程
     * @see #execute(Object, Func1, Action1, Action1, Scheduler, Scheduler)
     */
    public final <P, R> void execute( P param, Action0 onStart, Func1<P, R> observerExecute, Action1<R> onSuccess, Action1<Throwable> onError, Scheduler schedulerExecute, Scheduler observerNotifyScheduler ) {
        // subscribeOn moves the subscription, and with it onStart, onto observerNotifyScheduler.
        // map then runs the worker on schedulerExecute, and onSuccess and onError return to
        // observerNotifyScheduler. With the defaults, onStart and the callbacks run on the main
        // thread and the worker runs on io. A worker that throws reaches onError.
        subscribe( Observable.just( param )
                .doOnSubscribe( onStart )
                .subscribeOn( observerNotifyScheduler)
                .observeOn(schedulerExecute)
                .map(observerExecute)
                .observeOn(observerNotifyScheduler)
                .subscribe(onSuccess, onError));
    }

    public void subscribe( Subscription subscription ) {
        // A subscription that has already ended is not stored, so the list only grows with live
        // work.
        if ( subscription.isUnsubscribed() ) {
            return;
        }

        synchronized ( lock ) {
            subscriptions.add( subscription );
        }
    }
}
