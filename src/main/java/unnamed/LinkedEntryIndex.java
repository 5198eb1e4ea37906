/*
 * Keeps its base structure's entries in insertion order through a doubly linked list stored in a
 * long array, with one slot per entry index and head and tail marking the ends. New entries are
 * appended at the tail. Moving an entry slot unlinks the entry and relinks the last entry into the
 * freed slot. Iteration starts at head and follows successors, and the -2 end marker is reported
 * as -1.
 */
package unnamed;

import java.util.Arrays;

public final class LinkedEntryIndex extends com.google.common.collect.a2 {
   // Each entry packs its predecessor (high 32 bits) and successor (low 32 bits); -2 marks an end.
   public transient long[] entries;
   public transient int head;
   public transient int tail;

   public LinkedEntryIndex() {
   }

   public LinkedEntryIndex(int expectedSize, int capacity) {
      super(expectedSize, capacity);
   }

   @Override
   public final void a() {
      super.a();
      this.head = -2;
      this.tail = -2;
   }

   @Override
   public final int c() {
      // An empty list has head -2, which callers receive as -1.
      int first = this.head;
      if(first == -2) {
         first = -1;
      }

      return first;
   }

   @Override
   public final void h(int capacity) {
      // Allocation resets both ends to -2 and fills every link with -1 before any entry is
      // inserted.
      super.h(capacity);
      this.head = -2;
      this.tail = -2;
      long[] links = new long[capacity];
      this.entries = links;
      Arrays.fill(links, -1L);
   }

   @Override
   public final void i(int entryIndex, int hash, int count, Object element) {
      super.i(entryIndex, hash, count, element);
      // The old tail is linked to the new entry first; marking the entry's successor as -2 then
      // makes it the tail.
      this.link(this.tail, entryIndex);
      this.link(entryIndex, -2);
   }

   @Override
   public final void j(int dstIndex) {
      int lastIndex = this.c - 1;
      long links = this.entries[dstIndex];
      // Joins the removed entry's neighbours to each other, taking it out of the order.
      this.link((int)(links >>> 32), (int)links);
      // If dstIndex is not the last slot, the last entry's neighbours are pointed at dstIndex, so
      // the entry moved there keeps its place in the order.
      if(dstIndex < lastIndex) {
         links = this.entries[lastIndex];
         this.link((int)(links >>> 32), dstIndex);
         long[] entries = this.entries;
         this.link(dstIndex, (int)entries[lastIndex]);
      }

      super.j(dstIndex);
   }

   @Override
   public final int k(int index) {
      int next = (int)this.entries[index];
      if(next == -2) {
         next = -1;
      }

      return next;
   }

   @Override
   public final int l(int nextIndex, int removedIndex) {
      if(nextIndex != this.c) {
         removedIndex = nextIndex;
      }

      return removedIndex;
   }

   @Override
   public final void p(int capacity) {
      super.p(capacity);
      long[] links = this.entries;
      int oldLength = links.length;
      links = Arrays.copyOf(links, capacity);
      this.entries = links;
      // The copy keeps the existing links, and the added slots start at -1.
      Arrays.fill(links, oldLength, capacity, -1L);
   }

   /**
    * Example: link(3, 7) sets slot 3's low half to 7 and slot 7's high half to 3; a predecessor of
    * -2 instead makes 7 the head, and a successor of -2 makes 3 the tail.
    */
   public final void link(int predecessor, int successor) {
      if(predecessor == -2) {
         this.head = successor;
      } else {
         long[] links = this.entries;
         links[predecessor] = links[predecessor] & -4294967296L | (long)successor & 4294967295L;
      }

      if(successor == -2) {
         this.tail = predecessor;
      } else {
         long[] links = this.entries;
         links[successor] = links[successor] & 4294967295L | (long)predecessor << 32;
      }
   }
}
