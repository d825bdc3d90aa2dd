package com.zennetec.analytics.internal.utils;

import java.util.Iterator;

final class ArrayIterator implements Iterator {
    private int index;
    final Object[] items;

    ArrayIterator(final Object[] items) {
        this.items = items;
        this.index = 0;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public Object next() {
        return this.items[this.index++];
    }
}
