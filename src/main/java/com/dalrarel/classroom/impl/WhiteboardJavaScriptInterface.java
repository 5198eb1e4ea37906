/*
 * Bridges the whiteboard page and WhiteboardFeatureImpl in both directions through one shared
 * instance. Java sends code with sendJavascriptCommand, which runs it through a javascript: URL on
 * the UI thread, or queues it while no WebView is bound. initialize binds the view, runner and
 * feature, then flushes that queue in order. The page calls the @JavascriptInterface methods,
 * which parse their JSON and forward the values to the feature's send methods.
 */
package com.dalrarel.classroom.impl;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalrarel.classroom.APIConstants.WhiteboardUpdateType;
import com.dalrarel.classroom.UIRunner;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteboardJavaScriptInterface
{
    // Single shared instance for the whole application
    private static WhiteboardJavaScriptInterface instance = null;

    private WebView webView = null;
    private UIRunner uiRunner = null;
    private WhiteboardFeatureImpl featureImpl = null;
    private String logTag = "JavaScriptInterface";
    /**
     * Holds commands sent before initialize; they are flushed and cleared there in insertion
     * order.
     */
    private Queue<String> pendingCommands = new LinkedList<String>();

    public static WhiteboardJavaScriptInterface getInstance()
    {
        // The check and the creation both run under the class lock, so concurrent first calls
        // share one instance.
        synchronized (WhiteboardJavaScriptInterface.class)
        {
            if (instance == null)
            {
                instance = new WhiteboardJavaScriptInterface();
            }
            
            return instance;
        }
    }
    
    private WhiteboardJavaScriptInterface()
    {
        
    }
    
    /**
     * Each call replaces the bound view and feature, so the most recent setView applies to every
     * caller of getInstance.
     */
    void initialize(WebView webView, UIRunner uiRunner, WhiteboardFeatureImpl featureImpl)
    {
        this.webView = webView;
        this.uiRunner = uiRunner;
        this.featureImpl = featureImpl;
        
        if (pendingCommands != null && pendingCommands.size() > 0)
        {
            // execute any commands that happened before initialization
            for (String pendingCommand : pendingCommands)
            {
                // Each queued command is posted to the UI thread separately, in queue order.
                evaluateJavascript(pendingCommand);
            }
            pendingCommands.clear();
        }
    }

    // Runs the command in the WebView, or queues it until a WebView is set.
    public void sendJavascriptCommand(String jsCode)
    {
        if (webView == null)
        {
            pendingCommands.add(jsCode);
        }
        else
        {
            evaluateJavascript(jsCode);
        }
    }
    
  //Used from sendJavascriptCommand and initialize methods.
    private void evaluateJavascript(final String jsCode)
    {
        // Does nothing without a view; sendJavascriptCommand queues in that case instead.
        if (null != webView)
        {
            Runnable runOnUIThread = new Runnable()
            {
                @Override
                public void run()
                {
                    // Runs by loading a javascript: URL, so the caller must escape any values
                    // inside jsCode.
                    webView.loadUrl("javascript:" + jsCode);
                }
            };
            uiRunner.invokeLater(runOnUIThread);
        }
    }
    
    /**
     * Matching is case-sensitive: "add", "remove" and "update" map to add, remove and replace,
     * while null or any other string, such as "Add", gives UPDATE_TYPE_UNDEFINED.
     */
    private WhiteboardUpdateType parseUpdateType(String updateType)
    {
        WhiteboardUpdateType parsedType = WhiteboardUpdateType.UPDATE_TYPE_UNDEFINED;
        if(updateType == null)
        {
            return parsedType;
        }
        
        if (updateType.equals("add"))
        {
            parsedType = WhiteboardUpdateType.UPDATE_TYPE_ADD;
        }
        else if (updateType.equals("remove"))
        {
            parsedType = WhiteboardUpdateType.UPDATE_TYPE_REMOVE;
        }
        else if (updateType.equals("update"))
        {
            parsedType = WhiteboardUpdateType.UPDATE_TYPE_REPLACE;
        }

        return parsedType;
    }
    
    @JavascriptInterface
    public boolean isDeviceHdpi()
    {
        // Relies on initialize having bound a feature, which setView does before it exposes the
        // interface to the page.
        return featureImpl.isDeviceHdpi();
    }
    
    @JavascriptInterface
    public void setViewReady(boolean ready)
    {
        featureImpl.setWhiteboardReady(ready);
    }
    
    @JavascriptInterface
    public void draw(String jsonData)
    {
        // check that JSON is not empty
        if (null == jsonData || 0 == jsonData.length())
        {
            Log.e(logTag, "draw called from JS with empty or no JSON. Returning from here..");
            return;
        }
        
        // extract member vars from json data
        try
        {
            // Expects an object such as {"updateType":"add","payload":"...","objectID":"o1"}. A
            // missing key or malformed text raises JSONException, which is logged, and nothing is
            // forwarded.
            JSONObject jsonObject = new JSONObject(jsonData);
            WhiteboardUpdateType updateType = parseUpdateType(jsonObject.getString("updateType"));
            String payload = jsonObject.getString("payload");
            String objectID = jsonObject.getString("objectID");
            
            featureImpl.sendDrawUpdate(updateType, payload, objectID);
        }
        catch (JSONException e)
        {
            Log.e(logTag, "Error while parsing JSON and getting values for draw " + e);
        }
    }
    
    @JavascriptInterface
    public void point(String jsonData)
    {
        // check that JSON is not empty
        if (null == jsonData || 0 == jsonData.length())
        {
            Log.e(logTag, "point called from JS with empty or no JSON. Returning from here..");
            return;
        }
        
        // extract member vars from json data
        try
        {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Works like draw without objectID; the type is not validated here or in
            // sendPointerUpdate.
            WhiteboardUpdateType updateType = parseUpdateType(jsonObject.getString("updateType"));
            String payload = jsonObject.getString("payload");
            
            featureImpl.sendPointerUpdate(updateType, payload);
        }
        catch (JSONException e)
        {
            Log.e(logTag, "Error while parsing JSON and getting values for point " + e);
        }
    }
}
