/*
 * Wraps a result of any type together with an okToRender flag. The constructor sets both, and the
 * setters let either change afterwards, so the object is mutable.
 */
package com.melnofen.mobile.android.bbfoundation.data;

public class Response<Result>{
    public boolean okToRender;
    public Result result;

    public Response(boolean isOkToRender, Result result){
        this.okToRender = isOkToRender;
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public boolean isOkToRender() {
        return okToRender;
    }

    public void setOkToRender(boolean okToRender) {
        this.okToRender = okToRender;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
