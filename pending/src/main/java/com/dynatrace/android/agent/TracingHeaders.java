/*
 * Reads and writes the x-dynatrace header on Apache HttpRequest objects. getTagHeader returns the
 * last such header's value, or null when the request is null, the header is absent or any
 * exception occurs. injectHeader writes the header only while the agent is capturing and the
 * session filter accepts web requests, then reports a placeholder event carrying the same tag
 * string. injectActiveHeader only checks that the agent is enabled and reports no event. Both
 * return the tag they wrote, or null when nothing was written.
 */
package com.dynatrace.android.agent;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

public final class TracingHeaders
{
    public static String getTagHeader(HttpRequest request)
    {
        if (request == null) return null;
        try
        {
            final String pattern = AgentGlobals.TAG;
            Header header = request.getLastHeader("x-dynatrace");
            if (header != null)
            {
                return header.getValue();
            }
        }
        catch (Exception e)
        {
        }//ignore
        return null;
    }

    public static MessageTag injectHeader(ReportingAgent reportingAgent, HttpRequest request)
    {
        if (reportingAgent.isCapturing() && request != null
                && reportingAgent.session.getEventFilter().accepts(EventType.WEB_REQUEST))
        {
            MessageTag messageTag = reportingAgent.createTag();
            if (messageTag == null)
            {
                return null;
            }

            String pattern = AgentGlobals.TAG;
            request.setHeader("x-dynatrace", messageTag.toString());
            reportingAgent.reportEvent(new BaseEvent(messageTag.toString(), 110,
                    EventType.PLACEHOLDER, reportingAgent.getCurrentActionId(),
                    reportingAgent.session, reportingAgent.configuration, true));
            return messageTag;
        }
        return null;
    }

    public static MessageTag injectActiveHeader(HttpRequest request)
    {
        if (AgentGlobals.isEnabled() && request != null)
        {
            MessageTag messageTag = kotlin.reflect.p_2.p();
            if (messageTag == null)
            {
                return null;
            }

            request.setHeader("x-dynatrace", messageTag.toString());
            return messageTag;
        }
        return null;
    }
}
