/*
 * Streams elements out of a jsoup StreamParser while it parses. As nodes are visited, head queues
 * each element's previous sibling, and tail queues each element's last child and remembers that
 * element. advance hands out queued elements first-in first-out and keeps calling parser.e.p()
 * until something is queued. When that returns false, the parser is stopped and closed, and the
 * last element seen in tail is returned as the final item.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.parser.StreamParser;
import org.jsoup.select.NodeVisitor;

public final class DescendantElementIterator implements Iterator, NodeVisitor {
   public final LinkedList pending;
   public Element nextElement;
   public Element lastReturned;
   public final StreamParser parser;
   public Element lastVisited;

   public DescendantElementIterator(StreamParser parser) {
      super();
      this.parser = parser;
      this.pending = new LinkedList();
   }

   /**
    * Does nothing while nextElement is still waiting, so repeated hasNext calls do not skip
    * elements. It also does nothing once parser.j is set.
    */
   public final void advance() {
      if (!this.parser.j && this.nextElement == null) {
         if (!this.pending.isEmpty()) {
            this.nextElement = (Element)this.pending.remove();
         } else {
            // Keeps stepping while parser.e.p() returns true and stops as soon as a visitor
            // callback has queued an element.
            while(this.parser.e.p()) {
               if (!this.pending.isEmpty()) {
                  this.nextElement = (Element)this.pending.remove();
                  return;
               }
            }

            this.parser.stop();
            this.parser.close();
            // lastVisited is cleared after being handed out, so it is returned only once.
            if (this.lastVisited != null) {
               this.nextElement = this.lastVisited;
               this.lastVisited = null;
            }

         }
      }
   }

   public final boolean hasNext() {
      this.advance();
      return this.nextElement != null;
   }

   public final void head(Node source, int depth) {
      if (source instanceof Element) {
         Element prevSibling = ((Element)source).previousElementSibling();
         if (prevSibling != null) {
            this.pending.add(prevSibling);
         }
      }

   }

   public final Object next() {
      this.advance();
      Element current = this.nextElement;
      if (current == null) {
         throw new NoSuchElementException();
      } else {
         this.lastReturned = current;
         this.nextElement = null;
         return current;
      }
   }

   /**
    * Detaches the last returned element from its tree. lastReturned is not reset, so a second call
    * acts on the same element again.
    */
   public final void remove() {
      Element last = this.lastReturned;
      if (last == null) {
         throw new NoSuchElementException();
      } else {
         last.remove();
      }
   }

   public final void tail(Node source, int depth) {
      if (source instanceof Element) {
         this.lastVisited = (Element)source;
         Element lastChild = ((Element)source).lastElementChild();
         if (lastChild != null) {
            this.pending.add(lastChild);
         }
      }

   }
}
