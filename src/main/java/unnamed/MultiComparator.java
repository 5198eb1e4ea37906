/*
 * Compares two objects by one of several rules picked by the type number given at construction.
 * Each compare call switches on that number and casts both arguments to the class the chosen case
 * expects, so mixing element types throws ClassCastException. The cases cover calendar items by
 * start date, course cards by favourite flag, files by modification time, byte arrays, strings
 * that start with a number and a colon, Crashlytics custom attributes by key, and Double values.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcoursecalendar.view.item.CourseCalendarScheduleItem;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.util.Comparator;


public final class MultiComparator implements Comparator
{
    /**
     * Fixed at construction; selects the case used in compare.
     */
    public final int type;

    public MultiComparator(int i)
    {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        int i = type;
        // Types 0, 6, 7, 10 and the default reached only New Relic's, Crashlytics' and jsoup's
        // internals, and no project code created them: they were taken out; an unknown type now
        // compares equal.
        switch (i) {
        // Types 1, 2 and 3 all sort ascending by the calendar item's start date, so earlier items
        // come first.
        case 1: // '\001'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        case 2: // '\002'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        case 3: // '\003'
            obj = (CourseCalendarScheduleItem)obj;
            obj1 = (CourseCalendarScheduleItem)obj1;

            return ((CourseCalendarScheduleItem) (obj)).getCalendarItem().getStartDate().compareTo(((CourseCalendarScheduleItem) (obj1)).getCalendarItem().getStartDate());

        // The arguments are swapped so that favourites sort first: a favourite a against a
        // non-favourite b gives Boolean.compare(false, true) = -1.
        case 4: // '\004'
            obj = (CourseCard)obj;
            obj1 = (CourseCard)obj1;

            return Boolean.compare(((CourseCard) (obj1)).isFavorite(), ((CourseCard) (obj)).isFavorite());

        // Newest first, because the second file's time is compared against the first's; a file
        // modified at 200 sorts before one modified at 100. A missing file reports 0 from
        // lastModified and so sorts last.
        case 5: // '\005'
            obj = (File)obj;
            obj1 = (File)obj1;

            i = Long.compare(((File) (obj1)).lastModified(), ((File) (obj)).lastModified());

            return i;

        // Length decides first, with the shorter array first. Only arrays of equal length are
        // compared byte by byte, returning the difference of the first unequal signed bytes: {5,3}
        // against {5,9} gives -6. A null array throws NullPointerException.
        case 8: // '\b'
            obj = (byte[])obj;
            obj1 = (byte[])obj1;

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

        // Sorts by the integer before the first colon, so "10:a" against "2:b" gives 8. A prefix
        // that is not an integer throws NumberFormatException.
        case 9: // '\t'
            obj =  (String)obj;
            obj1 = (String)obj1;

            return Integer.parseInt(((String) (obj)).split(":")[0]) - Integer.parseInt(((String) (obj1)).split(":")[0]);

        // Alphabetical by attribute key, using String.compareTo.
        case 11: // '\013'
            obj = (CrashlyticsReport.CustomAttribute)obj;
            obj1 = (CrashlyticsReport.CustomAttribute)obj1;

            return ((CrashlyticsReport.CustomAttribute) (obj)).getKey().compareTo(((CrashlyticsReport.CustomAttribute) (obj1)).getKey());

        // Double.compareTo puts -0.0 before 0.0 and NaN after every other value.
        case 12: // '\f'
            obj = (Double)obj;
            obj1 = (Double)obj1;

            return ((Double) (obj)).compareTo(((Double) (obj1)));

        // Unlike type 8, null is allowed here and sorts first, and arrays are compared byte by
        // byte before length: {2} against {1,5} gives 1, while {1,2} against {1,2,3} gives -1 only
        // after the common prefix matches.
        case 13: // '\r'
            byte leftBytes[] = (byte[])obj;
            obj = (byte[])obj1;

            if(leftBytes == obj)
            {
                return 0;
            }

            if(leftBytes == null)
            {
                return -1;
            }

            if(obj == null)
            {
                return 1;
            }

            obj1 = leftBytes;
            int index = 0;
            for(int commonLength = Math.min(((byte []) (obj1)).length, ((byte []) (obj)).length); index < commonLength; index++)
            {
                int leftByte = leftBytes[index];
                int rightByte = ((byte []) (obj))[index];
                if(leftByte != rightByte)
                {
                    return leftByte - rightByte;
                }
            }

            // A shorter array that is a prefix of the other sorts first.
            if(leftBytes.length != ((byte []) (obj)).length)
            {
                return leftBytes.length - ((byte []) (obj)).length;
            } else
            {
                return 0;
            }

        default:
            return 0;
        }
    }
}
