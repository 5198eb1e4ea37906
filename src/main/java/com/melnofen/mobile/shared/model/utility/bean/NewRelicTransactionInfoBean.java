/*
 * Holds one request's URL, method, status code, response body, and sent and received times, plus
 * an optional nested NewRelicAttributesBean. The values are copied out of a native
 * NewRelicTransactionInfo handle and written back into one. The nested attributes go through
 * NewRelicAttributesBean in both directions. Because the class extends SharedBaseResponse, the
 * source handle is also handed to that base constructor.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfo;

/**
* This class serves as a java wrapper for the NewRelic transaction info required to provide additional attributes.
*
* It's a java bean class that contains the basic NewRelic transaction parameters and setters/getters.
* It also provides mappings to NewRelicTransactionInfo, which wrapped a C++ object through java wrapper.
*
*/
public class NewRelicTransactionInfoBean extends SharedBaseResponse {

    public NewRelicTransactionInfoBean() {
    }
    
    public NewRelicTransactionInfoBean(NewRelicTransactionInfo source) {
        // Java requires the super call to come first, so the base constructor receives the source
        // even when it is null or reports isNull(). The early return below skips only this class's
        // own fields, which leaves the strings null and the numbers at zero.
        super(source);
        if (null == source || source.isNull()) {
            return;
        }
        
        // The nested attributes are wrapped only when the handle returns a value that is non-null
        // and not isNull(). Otherwise nrAttributeValues stays null, and convertToNativeObject
        // later skips it.
        if(null != source.GetNrAttributeValues() && ! source.GetNrAttributeValues().isNull()) {
            this.nrAttributeValues = new NewRelicAttributesBean(source.GetNrAttributeValues());
        }
        
        this.url = source.GetUrl();
        this.httpMethod = source.GetHttpMethod();
        this.statusCode = source.GetStatusCode();
        this.responseBody = source.GetResponseBody();
        this.requestSentTime = source.GetRequestSentTime();
        this.responseReceivedTime = source.GetResponseReceivedTime();
    }
    
    /**
     * String fields and the nested attributes are written only when non-null. statusCode and both
     * times are primitives and are always written, so a bean that was never given a status writes
     * 0 over any status the target already holds.
     */
    public void convertToNativeObject(NewRelicTransactionInfo tarBean) {
        // extra field
        if (null != this.getNrAttributeValues()) {
            // Converts the nested bean into a newly allocated handle on every call, rather than
            // updating one the target may already have.
            tarBean.SetNrAttributeValues(this.getNrAttributeValues().toNativeObject());
       }
      
       // extra field
       if (null != this.getUrl()) {
          tarBean.SetUrl(this.getUrl());
       }
      
       // extra field
       if (null != this.getHttpMethod()) {
          tarBean.SetHttpMethod(this.getHttpMethod());
       }
      
       tarBean.SetStatusCode(this.getStatusCode());
      
       // extra field
       if (null != this.getResponseBody()) {
          tarBean.SetResponseBody(this.getResponseBody());
       }
      
       tarBean.SetRequestSentTime(this.getRequestSentTime());
       tarBean.SetResponseReceivedTime(this.getResponseReceivedTime());
    }
    
    public String getHttpMethod() {
        return httpMethod;
    }

    public NewRelicAttributesBean getNrAttributeValues() {
        return nrAttributeValues;
    }

    public long getRequestSentTime() {
        return requestSentTime;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public long getResponseReceivedTime() {
        return responseReceivedTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUrl() {
        return url;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setNrAttributeValues(NewRelicAttributesBean nrAttributeValues) {
        this.nrAttributeValues = nrAttributeValues;
    }

    public void setRequestSentTime(long requestSentTime) {
        this.requestSentTime = requestSentTime;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseReceivedTime(long responseReceivedTime) {
        this.responseReceivedTime = responseReceivedTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    /**
     * Allocates a new handle and fills it through convertToNativeObject, which also creates a new
     * nested attributes handle when nrAttributeValues is set.
     */
    public NewRelicTransactionInfo toNativeObject() {
        NewRelicTransactionInfo tarBean = new NewRelicTransactionInfo();
        convertToNativeObject(tarBean);
        return tarBean;
    }
    
    private NewRelicAttributesBean nrAttributeValues;
           
    private String url;

    private String httpMethod;

    private int statusCode;

    private String responseBody;

    private long requestSentTime;

    private long responseReceivedTime;
}
