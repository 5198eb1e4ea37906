package unnamed;

import android.net.Uri;

import com.melnofen.android.bbcourse.detail.CourseDetailPresenter;
import com.melnofen.android.bbcourse.detail.CourseDetailsDataProvider;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;
import com.melnofen.android.bbgrades.student.GradesDataProvider;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzlz;
import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzse;
import com.google.android.gms.internal.measurement.zzsv;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

import fj.F;
import fj.control.db.DB;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.logging.Level;

/**
 * Callable whose work is picked by mode. What argument and target hold depends on that mode, and
 * the casts fail if they do not match.
 */
public final class CompositeCallable implements Callable {
   public final int mode;
   public final Object argument;
   public final Object target;

   public CompositeCallable(int mode, Object argument, Object target) {
      this.mode = mode;
      this.argument = argument;
      this.target = target;
   }

   public CompositeCallable(int mode, Object target, Object argument, boolean reversed) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Always mode 9. The store must be non-null, but the app is only checked when call runs.
    */
   public CompositeCallable(zzpg store, zzr app) {
      this.mode = 9;
      this.argument = app;
      Objects.requireNonNull(store);
      this.target = store;
   }

   public final Object call() throws Exception {
      switch(this.mode) {
      case 0:
         return ((F)this.argument).f(this.target);
      case 1:
         // Runs the target callable, passes its result to the function, and then runs the callable
         // the function returns. Exceptions from either call propagate.
         return ((Callable)((F)this.argument).f(((Callable)this.target).call())).call();
      case 2:
         return ((CourseCalendarDataProvider)((CourseCalendarFilterPresenter)this.target).getDataProvider()).updateCalendarFilters((ArrayList)this.argument, false);
      case 3:
         return ((CourseCalendarFilterPresenter)this.target).getDataProvider().getCalendarExportURL(((Boolean)this.argument).booleanValue());
      case 4:
         return ((CourseDetailsDataProvider)((CourseDetailPresenter)this.target).getDataProvider()).getCourseDetails((String)this.argument, true);
      case 5:
         // Runs the DB action against the Connection stored as target.
         return ((DB)this.argument).run((Connection)this.target);
      case 6:
         return ((GradesDataProvider)((GradesFragmentPresenter)this.target).getDataProvider()).fetchGrades((List)this.argument);
      case 7: {
         zzjd service = (zzjd)this.target;
         service.a.P();
         return service.a.zzj().P((String)this.argument);
      }
      case 8: {
         zzjd service = (zzjd)this.target;
         service.a.P();
         return new zzao(service.a.c0(((zzr)this.argument).zza));
      }
      case 9: {
         zzr app = (zzr)this.argument;
         // A missing app id throws before any consent check is made.
         String appId = Preconditions.checkNotNull(app.zza);
         zzpg store = (zzpg)this.target;
         // The instance id is returned only when both consent sources grant ANALYTICS_STORAGE.
         // Otherwise a message is logged and the result is null.
         if(store.a(appId).zzo(zzjk.ANALYTICS_STORAGE) && zzjl.zzf(app.zzs, 100).zzo(zzjk.ANALYTICS_STORAGE)) {
            return store.W(app).m();
         }
         store.zzaW().zzk().zza("Analytics storage consent denied. Returning null app instance id");
         return null;
      }
      default: {
         zzqt snapshot = (zzqt)this.argument;
         zzqv flags = (zzqv)this.target;
         zzlk storage = snapshot.a;
         zzse options = new zzse();

         // IOException and RuntimeException during the write are logged as warnings and not
         // rethrown. The caller always gets null, whether or not the update succeeded.
         try {
            zzru fileStorage = storage.zzi();
            Uri uri = snapshot.b;
            zzsv transform = zzsv.zzb(flags);
            transform.zzc(options);
            Void result = (Void)fileStorage.zza(uri, transform);
         } catch (IOException | RuntimeException e) {
            zzlz.zzb(Level.WARNING, storage.zzg(), e, "Failed to update snapshot for %s flags may be stale.", snapshot.c);
         }

         return null;
      }
      }
   }
}
