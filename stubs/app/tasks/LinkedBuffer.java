// Stand-in for RxJava's AppendOnlyLinkedArrayList (its fields are package-private in the served
// library) under the name the library copy reactive/operators uses: chunks of capacity items, each
// with one more slot that links to the next chunk; head is the first chunk. The byte is the
// shrinker's constructor marker and carries nothing.
package app.tasks;

public final class LinkedBuffer {
    public final int capacity;
    public final Object[] head;
    private Object[] tail;
    private int offset;

    public LinkedBuffer(int capacity, byte marker) {
        this.capacity = capacity;
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(Object value) {
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
