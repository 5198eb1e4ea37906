/*
 * Function that renders functional-java structures as character streams, using the two Show
 * instances it holds, one for each type parameter. kind picks the structure. Kind 0 matches a
 * FingerTree's shape: the empty case uses a shared Show, the single case uses a ShowDispatch and
 * the deep case uses a new ShowValue of kind 4, so kinds 0 and 4 call each other recursively. Kind
 * 4 builds a String, which kind 0 turns back into a Stream; every other kind returns a Stream
 * directly.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.Show;
import fj.data.Either;
import fj.data.PriorityQueue;
import fj.data.Stream;
import fj.data.TreeMap;
import fj.data.Validation;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.hlist.HList;

public final class ShowValue implements F {
  public final int kind;
  public final Show leftShow;
  public final Show rightShow;

  /**
   * leftShow formats the first type argument (Left, Fail, map keys, priorities, the HList head)
   * and rightShow formats the second (Right, Success, values, the tail).
   */
  public ShowValue(final Show leftShow, final Show rightShow, final int kind){
    this.kind = kind;

    this.leftShow = leftShow;
    this.rightShow = rightShow;
  }

  @Override
  public Object f(final Object u) {
      // Kind 1 separates entries with "," and kind 2 with ", ". Kind 5 turns Left(3), with an
      // Integer show, into the characters "Left(3)". Any kind above 5 is read as a Validation and
      // gives Fail(...) or Success(...).
      if(kind == 0) { return Stream.fromString((String)
      ((FingerTree<Object, Object>) u).match(
          ShowLambdas.emptyTreeShow,
          new ShowDispatch(leftShow, ((FingerTree<Object, Object>) u), rightShow,3
          ),
          (new ShowValue(leftShow, rightShow,4))
      ));
      }else if(kind == 1){return Show.streamShow(Show.p2MapShow(leftShow, rightShow), "TreeMap(", ",", ")").show(Stream.<P2<Object, Object>>iteratorStream(((TreeMap<Object, Object>) u).iterator()));}
      else if(kind == 2){return Show.streamShow(Show.p2MapShow(leftShow, rightShow), "PriorityQueue(", ", ", ")").show(((PriorityQueue<Object, Object>) u).toStream());}
      else if(kind == 3){return Stream.fromString("HList(").append(leftShow.show(((HList.HCons<Object, Object>) u).head()))
          .append(rightShow.show(((HList.HCons<Object, Object>) u).tail())).append(Stream.fromString(")"));}
      else if(kind == 4){return "Deep(" + ((Deep<Object, Object>) u).measure() + " -> " + Show.digitShow(leftShow, rightShow).showS(((Deep<Object, Object>) u).prefix()) +  ", " + Show
          .fingerTreeShow(leftShow, Show.nodeShow(leftShow, rightShow))
          .showS(((Deep<Object, Object>) u).middle()) + ", "
          + Show.digitShow(leftShow, rightShow).showS(((Deep<Object, Object>) u).suffix()) + ")";}
      else if(kind == 5 ){return ((Either<Object, Object>) u).isLeft() ? Stream
          .fromString("Left(").append(
              leftShow.show(((Either<Object, Object>) u).left().value()))
          .append(Stream.single(')')) : Stream
          .fromString("Right(").append(
              rightShow.show(((Either<Object, Object>) u).right().value()))
          .append(Stream.single(')'));}
      else {return ((Validation<Object, Object>) u).isFail() ? Stream
          .fromString("Fail(").append(
              leftShow.show(((Validation<Object, Object>) u).fail()))
          .append(Stream.single(')')) : Stream
          .fromString("Success(").append(
              rightShow.show(((Validation<Object, Object>) u).success()))
          .append(Stream.single(')'));}
  }
}
