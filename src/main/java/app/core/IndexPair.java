/*
 * Mutable pair of ints whose toString prints the class name, then first and fd in brackets.
 */
package app.core;

public final class IndexPair {
    public int first;
    public int fd;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(IndexPair.class.getName());
        sb.append("[first=");
        sb.append(this.first);
        sb.append(", fd=");
        return MiscUtils.appendIntString(sb, this.fd, "]");
    }
}
