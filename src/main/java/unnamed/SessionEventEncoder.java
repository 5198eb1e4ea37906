/*
 * Firebase encoder that writes a SessionEvent as an object with three named fields: eventType,
 * sessionData and applicationInfo. The shared INSTANCE and the static descriptors give the key
 * names that each encoded event uses.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.sessions.SessionEvent;

import java.io.IOException;

public final class SessionEventEncoder
  implements ObjectEncoder
{
  public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
  public static final FieldDescriptor applicationInfoDescriptor = FieldDescriptor.of("applicationInfo");
  public static final FieldDescriptor eventTypeDescriptor = FieldDescriptor.of("eventType");
  public static final FieldDescriptor sessionDataDescriptor = FieldDescriptor.of("sessionData");

  @Override
  public final void encode(Object paramObject1, Object paramObject2)
    throws IOException
  {
    SessionEvent localSessionEvent = (SessionEvent)paramObject1;
    // The parameter variable is reused for the context. The three fields are then written in the
    // order eventType, sessionData, applicationInfo.
    paramObject1 = (ObjectEncoderContext)paramObject2;
    ((ObjectEncoderContext)paramObject1).add(eventTypeDescriptor, localSessionEvent.getEventType());
    ((ObjectEncoderContext)paramObject1).add(sessionDataDescriptor, localSessionEvent.getSessionData());
    ((ObjectEncoderContext)paramObject1).add(applicationInfoDescriptor, localSessionEvent.getApplicationInfo());
  }
}
