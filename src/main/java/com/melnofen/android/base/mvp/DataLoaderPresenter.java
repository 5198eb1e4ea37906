/*
 * Runs a two-step load, cache first and then server, for subclasses that override onLoadFromCache,
 * onLoadFromServer, onCompleted and onError. loadData pushes the wrapped parameter through
 * loadSubject to loadFromCache. RxPresenter.execute runs each worker on io and its callbacks on
 * the main thread. The cache success calls onCompleted(result, true) and then loadFromServer,
 * whose success ends in onCompleted(result, false). The loading flag is set in onStart and cleared
 * when the server result or any error is handled. The completed flag is shared with the complete
 * actions to check that overrides of onCompleted call super.
 */
package com.melnofen.android.base.mvp;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.BaseDataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import unnamed.PresenterStartAction;
import unnamed.ErrorLogAction;

/**
 * 具有数据加载功能的展示器。<br>
 */
public class DataLoaderPresenter<V extends AbstractViewer, P, R, D extends BaseDataProvider>
        extends BbPresenter<V, D> implements DataLoader<P, R> {
    public static final String TAG = "DataLoaderPresenter";

    /** 包装加载时发生的异常 */
    public static final class ExceptionWrapper extends RuntimeException {
        /**
         * Only the cause matters, since both error actions pass getCause() to onError instead of
         * the wrapper.
         */
        public ExceptionWrapper( Throwable cause ) {
            super( cause );
        }
    }

    /** 包装主数据的可接受null空值的封装类 */
    public static final class DataWrapper<T> {
        /**
         * May be null, because the worker funcs wrap whatever the load methods return, including
         * their default null.
         */
        public final T value;

        public DataWrapper( T value ) {
            this.value = value;
        }
    }

    /**
     * 采集详细性能数据的信息
     */
    public static class PerfInfo {
        public final String tag;
        public final String eventName;

        public PerfInfo( String tag, String eventName ) {
            this.tag = tag;
            this.eventName = eventName;
        }
    }

    /**
     * Every loadData item passes through here. The single subscription made in the constructor
     * routes each item to loadFromCache, and its second action receives any error from that
     * subscription.
     */
    public final PublishSubject loadSubject;

    /**
     * True from onStart until a server result or an error is handled. It guards loadingFinished so
     * that call runs at most once until onStart sets the flag again.
     */
    public boolean loading;
    /**
     * Set only by onCompleted and cleared by each complete action just before calling it. A false
     * value afterwards means an override skipped super.
     */
    public boolean completed;

    public DataLoaderPresenter( V viewer, D baseDataProvider ) {
        super( viewer, baseDataProvider );
        loading = false;
        completed = false;
        loadSubject = PublishSubject.create();
        loadSubject.subscribe( new CacheLoadAction(this), new ErrorLogAction(13) );
    }

    @Override
    public void loadData( P param ) {
        DataWrapper<P> wrapper = new DataWrapper<>( param );
        loadSubject.onNext( wrapper );
    }

    /**
     * Returning null turns telemetry off. A non-null value logs eventName plus "_start" in onStart
     * and "_end" when the server result completes.
     */
    public PerfInfo getPerfInfo() {
        return null;
    }

    public void loadFromCache( P param ) {
        // Uses the five-argument execute: the start action runs on subscribe, the cache worker
        // runs on io, and the cache master or CacheErrorAction runs on the main thread.
        execute(
                new DataWrapper<>( param ),
                getStartAction(),
                getCacheWorker(),
                getCacheMaster( param ),
                new CacheErrorAction(this) );
    }

    /**
     * 从服务器加载数据的动作。<br>
     */
    public void loadFromServer( P param ) {
        // No start action is passed, so RxPresenter's defaultStartAction is used instead of
        // getStartAction.
        execute( new DataWrapper<>( param ), getServerWorker(), getServerMaster(), new ServerErrorAction(this) );
    }

    /**
     * 从缓存加载获取数据。<br>
     * @see #getServerWorker()
     */
    @NonNull
    public Func1<DataWrapper<P>, DataWrapper<R>> getCacheWorker() {
        return new CacheLoadFunc(this);
    }

    /**
     * 开始加载的动作。<br>
     */
    public Action0 getStartAction() {
        return new PresenterStartAction(this);
    }

    /**
     * 从缓存加载并且处理获得数据的</b>后续动作</b>。<br>
     */
    @NonNull
    public Action1<DataWrapper<R>> getCacheMaster( P param ) {
        return new CacheCompleteAction(this, param);
    }

    /**
     * 从数据源加载获得的数据。<br>
     * 异常会直接抛入onError()。<br>
     * @param param   参数
     * @return 从缓存加载获得的数据
     * @throws CommonException    框架定义的异常
     * @see #onLoadFromServer(Object)
     */
    @Override
    public R onLoadFromCache( P param ) throws CommonException {
        // By default a null result is returned, and the cache step passes it on to onCompleted.
        return null;
    }

    /**
     * 从服务器获取数据并且处理获得数据的</b>后续动作</b>。<br>
     */
    @NonNull
    public Action1<DataWrapper<R>> getServerMaster() {
        return new ServerCompleteAction(this);
    }

    /**
     * 从服务器加载获得的数据。<br>
     * 异常会直接抛入onError()。<br>
     * @param param   加载参数
     * @return 从服务器加载获得的数据
     * @throws CommonException    框架定义的异常
     * @see #onLoadFromCache(Object)
     */
    @Override
    public R onLoadFromServer( P param ) throws CommonException {
        return null;
    }

    /**
     * 从服务器加载获得的数据。<br>
     * 异常会直接抛入onError()。<br>
     * @see #onLoadFromServer(Object)
     */
    @NonNull
    public Func1<DataWrapper<P>, DataWrapper<R>> getServerWorker() {
        return new ServerLoadFunc(this);
    }

    /**
     * 加载数据的</b>后续动作</b>。<br>
     */
    @MainThread
    @CallSuper
    @Override
    public void onCompleted( R result, boolean fromCache ) {
        // Cache results and loads with no pending onStart leave the indicator alone. With loading
        // true, onCompleted(r, true) followed by onCompleted(r2, false) hides it only on the
        // second call.
        if ( !fromCache && loading ) {
            getViewer().loadingFinished();
            loading = false;
            PerfInfo perfInfo = getPerfInfo();
            if ( perfInfo != null ) {
                TelemetryKit.getInstance().getLogManager().getLogger( perfInfo.tag ).perf( perfInfo.eventName + "_end", null );
            }
        }
        // Must be reached through super, or the complete actions throw SuperNotCalledException.
        completed = true;
    }

    /** 发生了错误 */
    @MainThread
    @Override
    public void onError( Throwable e, boolean fromCache ) {
        // Only CommonException is shown to the viewer; any other throwable just ends the loading
        // state.
        if ( e instanceof CommonException ) {
            getViewer().handleException( ( CommonException ) e );
        }
        if ( loading ) {
            getViewer().loadingFinished();
            loading = false;
        }
    }

    /** 开始加载数据。 */
    @Override
    public void onStart() {
        // Set before showLoading so that the later server completion or error knows to call
        // loadingFinished.
        loading = true;
        getViewer().showLoading();
        PerfInfo perfInfo = getPerfInfo();
        if ( perfInfo != null ) {
            TelemetryKit.getInstance().getLogManager().getLogger( perfInfo.tag ).perf( perfInfo.eventName + "_start", null );
        }
    }
}
