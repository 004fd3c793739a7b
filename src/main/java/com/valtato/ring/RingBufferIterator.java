/*
 * Iterates a RingBuffer from its head up to the tail recorded at creation, reading the owner's
 * array directly and removing elements through the owner's removeAt.
 */
package com.valtato.ring;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

class RingBufferIterator<E>
  implements Iterator<E>
{
  final RingBuffer<E> owner;
  private int nextIndex;
  private int endIndex;
  private int lastIndex;

  RingBufferIterator(RingBuffer<E> buffer)
  {
    this.owner = buffer;
    this.nextIndex = buffer.head;
    this.endIndex = buffer.tail;
    this.lastIndex = -1;
  }

  @Override
  public boolean hasNext()
  {
    return this.nextIndex != this.endIndex;
  }

  @Override
  public E next()
  {
    if (this.nextIndex == this.endIndex) {
      throw new NoSuchElementException();
    }
    Object element = this.owner.elements[this.nextIndex];
    // A changed tail or an emptied slot means the buffer was modified outside this iterator.
    if ((this.owner.tail != this.endIndex) || (element == null)) {
      throw new ConcurrentModificationException();
    }
    this.lastIndex = this.nextIndex;
    // The mask wraps the index, e.g. 7 becomes 0 with 8 slots; it wraps correctly only when the
    // array length is a power of two.
    this.nextIndex = (this.nextIndex + 1 & this.owner.elements.length - 1);
    return (E)element;
  }

  @Override
  public void remove()
  {
    if (this.lastIndex < 0) {
      throw new IllegalStateException();
    }
    if (this.owner.removeAt(this.lastIndex))
    {
      // After a reported removal, step back one slot (0 wraps to length-1) and take the new tail,
      // so the tail check in next still passes.
      this.nextIndex = (this.nextIndex - 1 & this.owner.elements.length - 1);
      this.endIndex = this.owner.tail;
    }
    this.lastIndex = -1;
  }
}
