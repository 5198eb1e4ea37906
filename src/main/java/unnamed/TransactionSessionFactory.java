/*
 * Creates or derives a session for a name and records it in the current container. The container
 * comes from zzvy.zzd; its zzwg.zza sentinel counts as having no session and also clears the
 * container. With no session, a SessionCreator is built from a fresh UUID and its formatted
 * string; otherwise a new session is derived from the existing one. The result is stored back in
 * the container and returned along with the cleared flag.
 */
package unnamed;

import com.google.android.gms.internal.measurement.i;
import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwb;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwg;
import com.google.android.gms.internal.measurement.zzwi;
import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.measurement.zzxd;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.UUID;

public final class TransactionSessionFactory extends zzwb {
	@Override
	public final zzwi zza(String name, zzxd options) {
		zzwl immutableSet = i.e;
		// options must be non-null, but it is only checked here and not used further.
		Preconditions.checkNotNull(options);
		zzwq container = zzvy.zzd();
		boolean containerWasCleared = false;
		zzws session = container.b;
		// The sentinel is treated like null, and the container is also cleared; the returned zzwi
		// carries that fact.
		if (session == zzwg.zza) {
			session = null;
			zzvy.zzc(container, null);
			containerWasCleared = true;
		}
		if (session == null) {
			UUID sessionId = SessionIdGenerator.instance.nextUuid();
			String sessionIdAsString = TaskEntryBase.formatUuid(sessionId);
			zzvr versionBoundary = zzwd.l;
			ImmutableSet versionFlags = (ImmutableSet) zzvy.a.get();
			// Each flag in a non-empty set is passed to a VersionFlagConsumer built with 1; an
			// empty set is skipped.
			if (versionFlags.isEmpty()) {
			} else
				versionFlags.forEach(new VersionFlagConsumer(1));
			session = new SessionCreator(sessionId, sessionIdAsString, name, immutableSet, versionBoundary, container);
		} else {
			// A SessionDelegate derives the session through newSession with false; any other
			// session goes through zzj with empty strings and 0.
			session = session instanceof SessionDelegate ?
				((SessionDelegate) session).newSession(name, immutableSet, false, container)
					:
				session.zzj(name, "", "", 0, immutableSet, container);
		}
		// The container always ends up holding the session being returned, replacing whatever it
		// held before.
		zzvy.zzc(container, session);
		return new zzwi(session, containerWasCleared);
	}
}
