/*
 * Holds one list of WLargeAmountTransferItem values in a mutable object. It can be filled three
 * ways: the no-argument constructor plus setItems, the one-argument constructor, or
 * newBuilder().items(...).build(). equals and hashCode both look only at items, so they stay
 * consistent.
 */
package com.dravator.app.graphql.gen.types;

import java.util.List;
import java.util.Objects;

import unnamed.StringFormatter;

public class WLargeAmountTransfer {
    private List<WLargeAmountTransferItem> items;

    public WLargeAmountTransfer() {
    }

    public static WLargeAmountTransfer.Builder newBuilder() {
        return new WLargeAmountTransfer.Builder();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The getClass test, rather than instanceof, means an instance of a subclass never equals
        // an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        
        final WLargeAmountTransfer wLargeAmountTransfer = (WLargeAmountTransfer) o;
        // Objects.equals counts two null lists as equal and otherwise uses List.equals, which
        // compares elements in order.
        return java.util.Objects.equals(this.items, wLargeAmountTransfer.items);
    }

    public List<WLargeAmountTransferItem> getItems() {
        return this.items;
    }

    @Override
    public int hashCode() {
        // With items null this is 31, from Objects.hash over a one-element array; with an empty
        // list it is 31 + 1 = 32. Changing the list after the object is put in a hash set moves it
        // to a different bucket.
        return java.util.Objects.hash(items);
    }

    public void setItems(List<WLargeAmountTransferItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return unnamed.StringFormatter.format(new StringBuilder("WLargeAmountTransfer{items='"), this.items, "'}");
    }

    public WLargeAmountTransfer(List<WLargeAmountTransferItem> items) {
        this.items = items;
    }

    public static class Builder {
        private List<WLargeAmountTransferItem> items;

        public WLargeAmountTransfer build() {
            WLargeAmountTransfer aWLargeAmountTransfer = new WLargeAmountTransfer();
            // The builder's list reference is stored as is, so calling build twice yields two
            // objects sharing one list.
            aWLargeAmountTransfer.items = items;
            return aWLargeAmountTransfer;
        }

        public Builder items(List<WLargeAmountTransferItem> items) {
            this.items = items;
            return this;
        }
    }
}
