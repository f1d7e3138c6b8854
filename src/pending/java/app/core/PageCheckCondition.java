/*
 * Answers a permission check by asking the host whether the page at a fixed index is allowed,
 * reading the page state from the holder on each call.
 */
package app.core;

public final class PageCheckCondition implements Condition {
    public final PageHost host;
    public final ErrorHolder holder;
    public final int index;

    public PageCheckCondition(PageHost pageHost, ErrorHolder errorHolder, int i) {
        this.host = pageHost;
        this.holder = errorHolder;
        this.index = i;
    }

    @Override
    public final boolean isAllowed() {
        return this.host.isPageAllowed((PageState) this.holder.value, this.index);
    }
}
