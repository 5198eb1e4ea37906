/*
 * Value class for a transport send request with five fields: context, transport name, event,
 * transformer and encoding. Equality and hashing both cover all five fields, so equal requests
 * always hash the same, and toString lists them in the same order.
 */
package unnamed;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

public final class SendRequest2
  extends SendRequest
{
  public final Encoding encoding;
  public final Event event;
  public final String transportName;
  public final Transformer transformer;
  public final TransportContext transportContext;

  public SendRequest2(TransportContext paramTransportContext, String paramString, Event paramEvent, Transformer paramTransformer, Encoding paramEncoding)
  {
    transportContext = paramTransportContext;
    transportName = paramString;
    event = paramEvent;
    transformer = paramTransformer;
    encoding = paramEncoding;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if ((paramObject instanceof SendRequest))
    {
      SendRequest2 localSendRequest = (SendRequest2)paramObject;
      TransportContext localTransportContext = localSendRequest.transportContext;
      // Each of the five fields must match by equals. A mismatch in any field gives false.
      if ((transportContext.equals(localTransportContext)) && (transportName.equals(localSendRequest.transportName)) && (event.equals(localSendRequest.event)) && (transformer.equals(localSendRequest.transformer)) && (encoding.equals(localSendRequest.encoding))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    int i = transportContext.hashCode();
    int j = transportName.hashCode();
    int k = event.hashCode();
    int m = transformer.hashCode();
    // Each field's hash is XORed in and then multiplied by 1000003, in field order; the hex seed
    // 0xF4243 is also 1000003. The encoding's hash is XORed last with no multiply after it.
    // Swapping the values of two fields changes the result.
    return ((((i ^ 0xF4243) * 1000003 ^ j) * 1000003 ^ k) * 1000003 ^ m) * 1000003 ^ encoding.hashCode();
  }

  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("SendRequest{transportContext=");
    localStringBuilder.append(transportContext);
    localStringBuilder.append(", transportName=");
    localStringBuilder.append(transportName);
    localStringBuilder.append(", event=");
    localStringBuilder.append(event);
    localStringBuilder.append(", transformer=");
    localStringBuilder.append(transformer);
    localStringBuilder.append(", encoding=");
    localStringBuilder.append(encoding);
    localStringBuilder.append("}");
    return localStringBuilder.toString();
  }
}
