package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.newrelic.agent.android.AndroidAgentImpl;
import com.newrelic.agent.android.api.common.TransactionData;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

import org.jsoup.nodes.Entities;

/**
 * Each instance picks one ordering by `type` and casts both arguments to that case's element type,
 * so mixing types throws ClassCastException.
 */
public final class MultiComparator implements Comparator
{
    public final int type;

    public MultiComparator(int i)
    {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        int i = type;
        switch (i) {
        default:
            // Any type outside 0 to 13 lands here and expects two Strings.
            return Entities.EscapeMode.a((String)obj, (String)obj1);

        case 0: // '\0'
            return AndroidAgentImpl.a((TransactionData)obj, (TransactionData)obj1);

        case 1: // '\001'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            // Cases 1 to 3 are identical: ascending by calendar start date.
            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        case 2: // '\002'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        case 3: // '\003'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        case 4: // '\004'
            obj = (CourseCard)obj;
            obj1 = (CourseCard)obj1;

            // Arguments are swapped, so favorites (true) sort before non-favorites.
            return Boolean.compare(((CourseCard) (obj1)).isFavorite(), ((CourseCard) (obj)).isFavorite());

        case 5: // '\005'
            obj = (File)obj;
            obj1 = (File)obj1;

            // Swapped arguments give newest-modified files first.
            i = Long.compare(((File) (obj1)).lastModified(), ((File) (obj)).lastModified());

            return i;

        case 6: // '\006'
        {
            obj = (File)obj;
            obj1 = (File)obj1;

            Charset charset = CrashlyticsReportPersistence.e;

            // Swapped arguments give descending name order.
            return ((File) (obj1)).getName().compareTo(((File) (obj)).getName());
        }

        case 7: // '\007'
        {
            obj = (File)obj;
            obj1 = (File)obj1;

            Charset charset = CrashlyticsReportPersistence.e;

            String name = ((File) (obj)).getName();
            int width = CrashlyticsReportPersistence.f;

            // Only the first `width` characters are compared, ascending; a name shorter than
            // `width` throws StringIndexOutOfBoundsException.
            return name.substring(0, width).compareTo(((File) (obj1)).getName().substring(0, width));
        }

        case 8: // '\b'
            obj = (byte[])obj;
            obj1 = (byte[])obj1;

            // Shorter arrays sort first regardless of content; equal lengths compare signed bytes,
            // so (byte) 0x80 (-128) sorts before 0x7F (127).
            if(((byte[]) (obj)).length == ((byte[]) (obj1)).length)
            {
                for(int j = 0; j < ((byte[]) (obj)).length; j++)
                {
                    int k = ((byte[]) (obj))[j];
                    int l = ((byte[]) (obj1))[j];

                    if(k != l)
                    {
                        return k - l;
                    }
                }

                return 0;
            } else
            {
                return ((byte[]) (obj)).length - ((byte[]) (obj1)).length;
            }

        case 9: // '\t'
            obj =  (String)obj;
            obj1 = (String)obj1;

            // Orders by the integer before the first colon, so "9:b" precedes "10:a"; a
            // non-numeric prefix throws NumberFormatException.
            return Integer.parseInt(((String) (obj)).split(":")[0]) - Integer.parseInt(((String) (obj1)).split(":")[0]);

        case 10: // '\n'
            obj =  (ComparableItem)obj;
            obj1 = (ComparableItem)obj1;

            ( obj).getClass();
            ( obj1).getClass();

            // Every pair compares equal, so a stable sort keeps input order; the getClass calls
            // above only fail on null.
            i =  Integer.compare(0, 0);

            return i;

        case 11: // '\013'
            obj = (CrashlyticsReport.CustomAttribute)obj;
            obj1 = (CrashlyticsReport.CustomAttribute)obj1;

            return ((CrashlyticsReport.CustomAttribute) (obj)).getKey().compareTo(((CrashlyticsReport.CustomAttribute) (obj1)).getKey());

        case 12: // '\f'
            obj = (Double)obj;
            obj1 = (Double)obj1;

            return ((Double) (obj)).compareTo(((Double) (obj1)));

        case 13: // '\r'
            byte abyte0[] = (byte[])obj;
            obj = (byte[])obj1;

            // Nulls sort first, then signed bytes are compared up to the shorter length, then the
            // shorter array wins: {1,2} before {1,2,3}.
            if(abyte0 == obj)
            {
                return 0;
            }

            if(abyte0 == null)
            {
                return -1;
            }

            if(obj == null)
            {
                return 1;
            }

            obj1 = abyte0;
            int i1 = 0;
            for(int byte0 = Math.min(((byte []) (obj1)).length, ((byte []) (obj)).length); i1 < byte0; i1++)
            {
                int l1 = abyte0[i1];
                int j1 = ((byte []) (obj))[i1];
                if(l1 != j1)
                {
                    return l1 - j1;
                }
            }

            if(abyte0.length != ((byte []) (obj)).length)
            {
                return abyte0.length - ((byte []) (obj)).length;
            } else
            {
                return 0;
            }
        }
    }
}
