package com.valtato.ring;

/**
 * Ring of elements from head (inclusive) to tail (exclusive); elements.length stays a power of
 * two, so indexes wrap by masking.
 */
class RingBuffer<E>
{
  Object[] elements = new Object[16];
  int head;
  int tail;

  /**
   * Removes the element at index i by moving the ones after it one slot back. Returns true, as
   * the element that followed i now stands at i.
   */
  boolean removeAt(int i)
  {
    int mask = this.elements.length - 1;
    for (int j = i; j != (this.tail - 1 & mask); j = j + 1 & mask) {
      this.elements[j] = this.elements[j + 1 & mask];
    }
    this.tail = (this.tail - 1 & mask);
    this.elements[this.tail] = null;
    return true;
  }
}
