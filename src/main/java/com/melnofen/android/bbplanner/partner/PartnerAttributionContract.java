/*
 * Pairs a view and a presenter for the partner attribution screen and defines the Type enum of the
 * two partners with integer codes. A call to startVisitSite on the presenter ends in
 * doStartVisitSite on the view with a Type.
 */
package com.melnofen.android.bbplanner.partner;

import com.melnofen.android.bblearnshared.mvp.presenter.BasePresenter;

public class PartnerAttributionContract {

    public interface View {
        void doStartVisitSite(Presenter.Type type);
    }

    public interface Presenter extends BasePresenter {

        public static enum Type {
            BURNING_GLASS(0),
            ROADTRIP_NATION(1),
            ;

            private int code;

            public int value() {
                return code;
            }

            Type(int code) {
                this.code = code;
            }

            /**
             * Linear search over values() by code; an unknown code falls back to BURNING_GLASS, so
             * 5 gives BURNING_GLASS.
             */
            public static Type getTypeFromValue(int code) {
                for (Type type : values()) {
                    if(type.value() == code) {
                        return type;
                    }
                }
                return BURNING_GLASS;
            }

        }
        void startVisitSite();
    }

}
