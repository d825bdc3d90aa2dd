/*
 * Wraps another m list as a String list that reads through to it: get, size, both kinds of
 * iterator, e0 and y all forward to the wrapped list. Nothing is copied, so each call sees the
 * wrapped list as it is at that moment. F returns the view itself rather than the wrapped list.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over another string list; every mutating operation throws.
 */
public class u_2 extends AbstractList<String> implements RandomAccess, m {
    /**
     * The only state, and every read is answered from it at call time.
     */
    private final m delegate;

    public u_2(m list) {
        this.delegate = list;
    }

    /**
     * Returning this rather than the delegate keeps callers of F on the wrapper.
     */
    @Override
    public m F() {
        return this;
    }

    @Override
    public String get(int index) {
        return this.delegate.get(index);
    }

    /**
     * Forwarded unchanged, and the returned d is not wrapped.
     */
    @Override
    public d e0(int index) {
        return this.delegate.e0(index);
    }

    /**
     * Each call builds a new iterator over a fresh iterator of the delegate; next and hasNext
     * forward, while remove throws, so the delegate cannot be changed through it.
     */
    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            Iterator<String> iter;

            {
                this.iter = u_2.this.delegate.iterator();
            }

            @Override
            public String next() {
                return this.iter.next();
            }

            @Override
            public boolean hasNext() {
                return this.iter.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Throws for every argument, null included, without looking at the value.
     */
    @Override
    public void l0(d value) {
        throw new UnsupportedOperationException();
    }

    /**
     * index goes straight to the delegate's listIterator, so an out-of-range index fails there
     * with whatever exception the delegate throws; navigation calls forward, while add, set and
     * remove throw.
     */
    @Override
    public ListIterator<String> listIterator(final int index) {
        return new ListIterator<String>() {
            ListIterator<String> iter;

            {
                this.iter = u_2.this.delegate.listIterator(index);
            }

            @Override
            public void add(String value) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return this.iter.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return this.iter.hasPrevious();
            }

            @Override
            public String next() {
                return this.iter.next();
            }

            @Override
            public int nextIndex() {
                return this.iter.nextIndex();
            }

            @Override
            public String previous() {
                return this.iter.previous();
            }

            @Override
            public int previousIndex() {
                return this.iter.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String o) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public int size() {
        return this.delegate.size();
    }

    /**
     * Returns the delegate's result as it comes, so whatever y hands back is not wrapped by this
     * class.
     */
    @Override
    public List<?> y() {
        return this.delegate.y();
    }
}
