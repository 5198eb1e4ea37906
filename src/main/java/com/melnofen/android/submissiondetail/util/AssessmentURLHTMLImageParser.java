/*
 * Supplies Html.ImageGetter images for choice text. Each requested image gets an immediate
 * placeholder drawable, while the real image is loaded on the io scheduler and delivered on the
 * main thread to a MultiModeSubscriber. That subscriber is given this parser and the same
 * LevelListDrawable that is returned. Each load's subscription is passed to the presenter's
 * subscribe method.
 */
package com.melnofen.android.submissiondetail.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionAnimatedChoiceView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DrawableLoadOnSubscribe;
import unnamed.MultiModeSubscriber;

public class AssessmentURLHTMLImageParser implements Html.ImageGetter {

    public final AssessmentQuestionAnimatedChoiceView choiceView;
    public final AssessmentSubmissionDetailDataProvider dataProvider;
    public final AssessmentSubmissionAdapterPresenter presenter;
    public final Context context;

    public AssessmentURLHTMLImageParser(AssessmentQuestionAnimatedChoiceView v, Context context, AssessmentSubmissionAdapterPresenter presenter, AssessmentSubmissionDetailDataProvider provider) {
        this.context = context;
        choiceView = v;
        this.presenter = presenter;
        dataProvider = provider;
    }

    @Override
    public Drawable getDrawable(String id) {
        // Level 0 holds the placeholder, and the bounds use its intrinsic size so the text
        // reserves that space before loading finishes.
        LevelListDrawable d = new LevelListDrawable();
        Drawable defaultMultipleChoiceAttachment = ContextCompat.getDrawable(context, R.drawable.bbassessment_divider);
        d.addLevel(0, 0, defaultMultipleChoiceAttachment);
        d.setBounds(0, 0, defaultMultipleChoiceAttachment.getIntrinsicWidth(), defaultMultipleChoiceAttachment.getIntrinsicHeight());
        // id is the image source from the HTML; Observable.create defers the load until the
        // subscribe call below.
        Observable<Drawable> oBit = Observable.create(new DrawableLoadOnSubscribe(this, id));
        Observable<Drawable> uiObserverFragment = oBit.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = uiObserverFragment.subscribe(new MultiModeSubscriber(0, this, d));
        presenter.subscribe(subscription);
        return d;
    }
}
