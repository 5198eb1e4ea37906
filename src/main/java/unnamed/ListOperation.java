/*
 * Packs many small fj list functions into one F class, with type selecting the operation applied
 * to the argument and the stored list. Several cases prepend the argument to the stored list.
 * Others sequence the remaining Either, Option or Parser values and prepend the argument inside
 * the result. Case 0 groups course arrangements by their repeat type.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;

import fj.Equal;
import fj.F;
import fj.Unit;
import fj.control.Trampoline;
import fj.data.Either;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Option;
import fj.parser.Parser;

import java.io.Reader;

public final class ListOperation implements F {
    public final int type;
    public final List items;

    public ListOperation(List items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                // The repeat type is taken from the first arrangement only, so items must not be
                // empty, and every element is assumed to share that type.
                SharedConst.ArrangementRepeatType repeatType = SharedConst.ArrangementRepeatType.getTypeFromValue(((CourseArrangementBean) this.items.index(0)).getRepeatType());
                switch (repeatType) {
                    case DAILY:
                        // group merges only adjacent elements that are equal under the key
                        // function, so items must already be ordered by that key. Each group is
                        // then filtered, mapped to a single result and copied into a
                        // java.util.List.
                        return this.items.group(Equal.equal(new CourseArrangementFunction(8))).filter(new CourseArrangementFunction(20)).map(new CourseArrangementFunction(19)).toJavaList();
                    case WEEKLY:
                        return this.items.group(Equal.equal(new CourseArrangementFunction(10))).filter(new CourseArrangementFunction(9)).map(new WeeklyRecurrenceMapper()).toJavaList();
                    case MONTHLY:
                        return this.items.group(Equal.equal(new CourseArrangementFunction(13))).filter(new CourseArrangementFunction(12)).map(new CourseArrangementFunction(11)).toJavaList();
                    // Any other repeat type is logged with its name and value and yields null
                    // instead of a list.
                    default:
                        StringBuilder stringBuilder = new StringBuilder("Unsupported ArrangementRepeatType( ");
                        stringBuilder.append(repeatType.name());
                        stringBuilder.append(": ");
                        stringBuilder.append(repeatType.value());
                        stringBuilder.append(")");
                        Logr.error(stringBuilder.toString());
                        return null;
                }
            case 1:
                // Appends the argument list after items and wraps the result in an
                // already-finished trampoline.
                return Trampoline.pure(this.items.append((List) obj));
            case 2:
                // Sequences the Eithers in items' tail on the left side and prepends the argument
                // inside the result. A Right in the tail gives that Right.
                return Either.sequenceLeft(this.items.tail()).left().map(List.cons_(obj));
            case 3:
                // The mirror of case 2: Right values are sequenced, and the first Left stops it.
                return Either.sequenceRight(this.items.tail()).right().map(List.cons_(obj));
            case 4:
                F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
                return List.cons(obj, this.items);
            case 5:
                // Here the argument must itself be an F; it is applied to each item.
                return this.items.map((F) obj);
            case 6:
                return this.items.cons(obj);
            case 7:
                return this.items.map(new IndexedFunction(14, obj));
            case 8:
                return this.items.cons(obj);
            case 9:
                List argumentList = (List) obj;
                // An empty argument list is returned as it is; otherwise its head and tail go to
                // the function built around items.
                return argumentList.uncons(new ListUnconsFunction(3, this.items), argumentList);
            case 10:
                F<String, Option<Byte>> parseByte = Option.parseByte;
                // Gives None if any Option in the tail is None; otherwise it gives the values with
                // the argument prepended.
                return Option.sequence(this.items.tail()).map(List.cons_(obj));
            case 11:
                // Chains the parsers in the tail in order and prepends the argument to the list of
                // results they produce.
                return Parser.sequence(this.items.tail()).map(List.cons_(obj));
            case 12:
                return List.cons(obj, this.items);
            default:
                return List.cons(obj, this.items);
        }
    }
}
