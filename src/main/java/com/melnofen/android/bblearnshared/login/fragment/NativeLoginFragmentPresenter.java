/*
 * Drives a login screen: it takes keyword, focus and click events from the credential, first-time
 * and institution-search layouts and pushes results and state animations to a
 * NativeLoginFragmentView. Keywords flow through a serialized subject and a 500 ms debounce into
 * the abstract queryInstitutionFromServer, and come back on the main thread, where results for
 * outdated keywords are dropped. loadData sets the screen state, then loads the shared credential,
 * the shared institution and server-driven parameters on io threads. The institution load waits on
 * a one-shot latch that the end of the search animation, or a later loadData call, releases.
 * Subclasses supply storage, server queries and the login actions.
 */
package com.melnofen.android.bblearnshared.login.fragment;

import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.Log;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.login.pojo.ICredential;
import com.melnofen.android.bblearnshared.login.pojo.IInstitution;
import com.melnofen.android.bblearnshared.login.pojo.IServerDrivenParameterizable;
import com.melnofen.android.bblearnshared.login.view.LoginCredentialInputLayout;
import com.melnofen.android.bblearnshared.login.view.LoginFtwLayout;
import com.melnofen.android.bblearnshared.login.view.LoginInstitutionSearchLayout;
import com.melnofen.android.bblearnshared.mvp.RxPresenter;
import com.melnofen.android.bblearnshared.service.SDKException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public abstract class NativeLoginFragmentPresenter extends RxPresenter<NativeLoginFragmentView> implements LoginCredentialInputLayout.LoginCredentialInputEventListener, LoginFtwLayout.LoginFtwInputEventListener, LoginInstitutionSearchLayout.LoginInstitutionSearchEventListener {

    protected static final int MIN_INSTITUTION_SEARCH_KEYWORD_LENGTH = 3;
    public static final String TAG = "NativeLogin";
    /**
     * Fed by onKeywordChanged; serialized so that concurrent onNext calls reach the debounce chain
     * one at a time.
     */
    private SerializedSubject<String, String> keywordSubject;
    private ICredential credential;
    private IInstitution institution;
    private String helpUrl = "";
    /**
     * Institutions from the last accepted search result, in the same order as the names shown;
     * null until one arrives.
     */
    private List<? extends IInstitution> searchedInstitutions;
    /**
     * Latest typed keyword, compared against each search result's keyword to discard results that
     * arrive late.
     */
    private String keyword;
    /**
     * Current screen state; code compares ordinals, so SPLASH and SEARCH_INSTITUTION count as the
     * states before login.
     */
    private NativeLoginFragmentView.State state;
    private AtomicBoolean firstSearchPending;
    /**
     * True until the first loadData call, which therefore never releases the splash latch itself.
     */
    private AtomicBoolean firstLoadPending;
    private boolean allowSkipLogin;
    /**
     * Count of one: released by onInstitutionSearchAnimationEnd or by a later loadData, and
     * awaited on an io thread in loadSharedInstitution.
     */
    private CountDownLatch splashLatch;

    public NativeLoginFragmentPresenter(NativeLoginFragmentView view) {
        super(view);
        keywordSubject = new SerializedSubject<>(PublishSubject.create());
        firstSearchPending = new AtomicBoolean(true);
        firstLoadPending = new AtomicBoolean(true);
        allowSkipLogin = false;
        splashLatch = new CountDownLatch(1);
        // Debounced institution search driven by keyword input
        subscribe(keywordSubject
                .observeOn(Schedulers.trampoline())
                .debounce(500, TimeUnit.MILLISECONDS)
                .flatMap(new Func1() {
                    // Runs for each keyword that outlives the 500 ms debounce, e.g. typing "uni"
                    // then "univ" within 500 ms searches only "univ"; flatMap does not cancel an
                    // earlier search still running, so handleSearchResult must filter out old
                    // answers.
                    public Observable<SearchResult> searchInstitutions(final String keyword) {
                        return Observable.create(new Observable.OnSubscribe() {
                            public void call(Object t) {
                                emitSearchResult((Subscriber) t);
                            }

                            public void emitSearchResult(Subscriber<? super SearchResult> subscriber) {
                                try {
                                    // Keywords under three characters, or null, emit null, which
                                    // the main-thread handler treats only as "stop the spinner".
                                    if (keyword != null && keyword.length() >= 3) {
                                        List<? extends IInstitution> institutions = queryInstitutionFromServer(keyword);
                                        // Names keep the order of institutions, which the result
                                        // carries, so once the result is shown a clicked list
                                        // position indexes straight into getSearchedInstitutions().
                                        List institutionNames = new ArrayList<>();
                                        Iterator iterator = institutions.iterator();

                                        while(iterator.hasNext()) {
                                            IInstitution i = (IInstitution)iterator.next();
                                            institutionNames.add(i.getName());
                                        }

                                        subscriber.onNext(new SearchResult(NativeLoginFragmentPresenter.this, keyword, institutionNames, institutions));
                                    } else {
                                        subscriber.onNext(null);
                                    }
                                } catch (SDKException e) {
                                    // A server error becomes a result that carries only the code;
                                    // any other exception reaches handleSearchError instead.
                                    subscriber.onNext(new SearchResult(NativeLoginFragmentPresenter.this, e.getCode()));
                                }

                                // Completes after the single emission so each inner search
                                // observable ends and flatMap can release it.
                                subscriber.onCompleted();
                            }
                        });
                    }

                    public Object call(Object t) {
                        return searchInstitutions((String)t);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                    // Runs on the main thread; a result counts as an error only when errorCode is
                    // 0 or more, because results built from a list keep the default -1.
                    public void handleSearchResult(SearchResult result) {
                        if (result == null) {
                            getView().stopSearchAutoCompleteLoading();
                        } else if (keyword != null && !keyword.equals(result.keyword)) {
                            Logr.debug("NativeLogin", "ignore institution search result, KEYWORD=" + result.keyword);
                        } else if (result.errorCode >= 0) {
                            getView().onSearchInstitutionErrorResponse(result.errorCode);
                        } else {
                            searchedInstitutions = result.institutions;
                            getView().onQueryInstitutionsReturned(result.keyword, result.institutionNames);
                        }

                    }

                    public void call(Object t) {
                        handleSearchResult((SearchResult) t);
                    }
                }, new Action1() {
                    // Stops the spinner so the view does not stay in a loading state after an
                    // unexpected failure.
                    public void handleSearchError(Throwable e) {
                        getView().stopSearchAutoCompleteLoading();
                        Logr.error("NativeLogin", "Process search institution failed.", e);
                    }

                    public void call(Object t) {
                        handleSearchError((Throwable) t);
                    }
                }));
    }

    public NativeLoginFragmentView getView() {
        return this.mView;
    }

    /**
     * Entry point from the view: records state and skip-login permission, plays the state's
     * animation, then starts the three background loads.
     */
    public void loadData(NativeLoginFragmentView.State state, boolean allowSkipLogin) {
        this.state = state;
        this.allowSkipLogin = allowSkipLogin;
        state.performAnimation(getView());
        // Skipped on the first call; on later calls it releases the latch and raises the input
        // layout when the state is past institution search or an institution is already known.
        if (!firstLoadPending.getAndSet(false) && (state.ordinal() > NativeLoginFragmentView.State.SEARCH_INSTITUTION.ordinal() || institution != null)) {
            splashLatch.countDown();
            getView().animateInputLayoutUp();
        }

        loadSharedCredential();
        loadSharedInstitution();
        loadServerDrivenParameter(true);
    }

    /**
     * The refresh flag goes straight to the subclass query; the handler has no observeOn, so it
     * runs on the io thread, where the blocking HTTP check below is allowed.
     */
    public void loadServerDrivenParameter(final boolean refresh) {
        subscribe(Observable.create(new Observable.OnSubscribe() {
            public void call(Object t) {
                emitServerDrivenParameters((Subscriber) t);
            }

            public void emitServerDrivenParameters(Subscriber<? super IServerDrivenParameterizable> subscriber) {
                try {
                    subscriber.onNext(queryServerDrivenParameters(refresh));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action1() {
            public void handleServerDrivenParameters(IServerDrivenParameterizable parameterizable) {
                // A null result leaves helpUrl as it was, initially the empty string, so
                // getHelpUrl keeps its non-null promise.
                if (parameterizable != null) {
                    try {
                        // Prefer the localized help page when it is reachable
                        HttpURLConnection connection = (HttpURLConnection)(new URL(parameterizable.getLocalizedNeedHelpPageUrl())).openConnection();
                        // Only exactly 200 selects the localized page; any other code, and any
                        // IOException below, falls back to the default help URL.
                        if(connection.getResponseCode() == 200) {
                            helpUrl = parameterizable.getLocalizedNeedHelpPageUrl();
                        } else {
                            helpUrl = parameterizable.getNeedHelpPageUrl();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        helpUrl = parameterizable.getNeedHelpPageUrl();
                    }
                }

            }

            public void call(Object t) {
                handleServerDrivenParameters((IServerDrivenParameterizable) t);
            }
        }, new Action1() {
            public void handleServerDrivenError(Throwable e) {
                Log.e("NativeLogin", "Get server driven parameter failed.", e);
            }

            public void call(Object t) {
                handleServerDrivenError((Throwable) t);
            }
        }));
    }

    /**
     * The credential is stored and passed to the view on the main thread, where a null credential
     * is also passed through; failures are only logged.
     */
    private void loadSharedCredential() {
        Observable.create(new Observable.OnSubscribe() {
            public void call(Object t) {
                emitSharedCredential((Subscriber)t);
            }

            public void emitSharedCredential(Subscriber<? super ICredential> subscriber) {
                try {
                    subscriber.onNext(querySharedCredential());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public void handleSharedCredential(ICredential credential) {
                NativeLoginFragmentPresenter.this.credential = credential;
                getView().onCredentialLoaded(credential);
            }

            public void call(Object t) {
                handleSharedCredential((ICredential) t);
            }
        }, new Action1() {
            public void handleSharedCredentialError(Throwable e) {
                Log.e("NativeLogin", "Cannot get credential.", e);
            }

            public void call(Object t) {
                handleSharedCredentialError((Throwable) t);
            }
        });
    }

    private void loadSharedInstitution() {
        subscribe(Observable.create(new Observable.OnSubscribe() {
            public void call(Object t) {
                emitSharedInstitution((Subscriber) t);
            }

            public void emitSharedInstitution(Subscriber<? super IInstitution> subscriber) {
                try {
                    subscriber.onNext(querySharedInstitution());
                    // Wait for the splash animation before completing, at most 5 seconds
                    if (state.ordinal() <= NativeLoginFragmentView.State.SEARCH_INSTITUTION.ordinal() && !splashLatch.await(5L, TimeUnit.SECONDS)) {
                        subscriber.onError(new Exception("Splash animation execute over time."));
                    } else {
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            // Stores the queried institution, which may be null, as soon as it is emitted.
            public void handleSharedInstitution(IInstitution institution) {
                NativeLoginFragmentPresenter.this.institution = institution;
            }

            public void onNext(Object o) {
                handleSharedInstitution ((IInstitution)o);
            }

            public void onCompleted() {
                // Applied only on normal completion and only when non-null, so a latch timeout or
                // query failure leaves the screen without an applied institution.
                if (institution != null) {
                    applyInstitution();
                }

            }

            public void onError(Throwable e) {
                Log.e("NativeLogin", "Get institution failed.", e);
            }
        }));
    }

    @NotNull
    public String getHelpUrl() {
        return this.helpUrl;
    }

    @Nullable
    public ICredential getCredential() {
        return this.credential;
    }

    @Nullable
    protected abstract ICredential querySharedCredential();

    @Nullable
    protected abstract IInstitution querySharedInstitution();

    @Nullable
    protected abstract IServerDrivenParameterizable queryServerDrivenParameters(boolean refresh);

    protected abstract void saveInstitution(IInstitution institution);

    /**
     * Only records the credential for getCredential; keepMeLoggedIn is not used here.
     */
    @UiThread
    protected void saveCredential(final boolean keepMeLoggedIn, final ICredential credential) {
        this.credential = credential;
    }

    public IInstitution getCurrentInstitution() {
        return this.institution;
    }

    @NotNull
    protected List<? extends IInstitution> getSearchedInstitutions() {
        // Never returns null: before the first accepted search it returns a new empty list.
        return (List)(this.searchedInstitutions != null?this.searchedInstitutions:new ArrayList());
    }

    @NotNull
    protected abstract List<? extends IInstitution> queryInstitutionFromServer(String keyword) throws SDKException;

    public final boolean isAllowSkipLogin() {
        return this.allowSkipLogin;
    }

    @Override
    public abstract void doLogin(String username, String password, boolean keepMeLoggedIn);

    @Override
    public abstract void onGuestLogin();

    private void updateLoginState() {
        // Requires a non-null institution; picks the login state from the institution and plays
        // its animation.
        if(institution.isForceWebLogin()) {
            state = NativeLoginFragmentView.State.FORCE_TO_WEB_LOGIN;
        } else {
            state = NativeLoginFragmentView.State.NATIVE_LOGIN;
        }

        state.performAnimation(getView());
    }

    public void toSearchSchool() {
        state = NativeLoginFragmentView.State.SEARCH_INSTITUTION;
        state.performAnimation(getView());
    }

    @Override
    public void onSearchOptionItemClick(int position) {
        List<? extends IInstitution> searchedInstitutions = getSearchedInstitutions();
        // Positions at or past the end of the searched list are ignored.
        if(position < searchedInstitutions.size()) {
            IInstitution institution = searchedInstitutions.get(position);
            // Compares ids only when both the old and new institution exist; picking a different
            // id clears the typed credentials, picking the same one keeps them.
            if(this.institution != null && institution.getId() != null) {
                if(!institution.getId().equals(this.institution.getId())) {
                    getView().clearCredentialInput();
                }
            } else {
                Logr.error("Institution or institution.getId() is null");
            }

            this.institution = institution;
            // Only mobile-supported institutions are saved, but every pick is applied, so an
            // unsupported one still shows the licence error.
            if(this.institution.isMobileSupported()) {
                this.saveInstitution(this.institution);
            }

            this.applyInstitution();
        }
    }

    /**
     * Requires institution to be set; shows it, raises the input layout, then either shows the
     * licence error (state unchanged) or moves to native or forced web login.
     */
    private void applyInstitution() {
        getView().onInstitutionLoaded(institution, institution.isMobileSupported(), institution.isAllowProspectiveStudentAccess());
        getView().animateInputLayoutUp();
        if(!institution.isMobileSupported()) {
            getView().displayLicenceError();
        } else {
            updateLoginState();
        }

    }

    @Override
    public void onKeywordInputFocusChange(boolean hasFocus) {
        // Gaining focus switches to SEARCH_INSTITUTION without playing its animation; losing focus
        // resets the search view.
        if(hasFocus) {
            getView().animateInputLayoutUp();
            this.state = NativeLoginFragmentView.State.SEARCH_INSTITUTION;
        } else {
            getView().resetInstitutionSearch();
        }

    }

    @Override
    public void onInstitutionSearchAnimationEnd() {
        // Releases loadSharedInstitution's wait; further countDown calls on the spent latch change
        // nothing.
        splashLatch.countDown();
        getView().onInstitutionAnimationEnd();
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        NativeLoginFragmentView.State state = this.getState();
        if(state != null) {
            // Expects a non-null keyword; only reacts before login, and ignores text equal to the
            // current institution's name so showing the chosen name does not start a new search.
            if(state.ordinal() <= NativeLoginFragmentView.State.SEARCH_INSTITUTION.ordinal() && (institution == null || !keyword.equals(institution.getName()))) {
                if(keyword.length() >= 3) {
                    getView().startSearchAutoCompleteLoading();
                }

                // Short keywords are still forwarded so their null search result stops any spinner
                // left from a longer keyword.
                keywordSubject.onNext(keyword);
                // The skip-login option shows only while the keyword field is empty, and only when
                // skipping was allowed in loadData.
                if (allowSkipLogin) {
                    if (!TextUtils.isEmpty(keyword)) {
                        getView().hideSkipLogin();
                    } else {
                        getView().showSkipLogin();
                    }
                }
            }

        }
    }

    @Override
    public void onFtwLoginClick() {
        this.getView().navigateToFtwFragment();
    }

    @Override
    public void onSkipLoginClick() {
        this.getView().skipLogin();
    }

    public NativeLoginFragmentView.State getState() {
        return this.state;
    }

    /**
     * Returns true on the first call only, and false on every later call.
     */
    boolean unsubscribeAll() {
        return firstSearchPending.getAndSet(false);
    }
}
