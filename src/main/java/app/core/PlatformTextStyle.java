/*
 * Immutable pair of an optional span style and an optional paragraph style, with equals and
 * hashCode based on their values. Either field may be null: equals compares them with
 * Intrinsics.areEqual, which treats two nulls as equal, and hashCode counts a null as 0.
 */
package app.core;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformSpanStyle;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformTextStyle {
	public final PlatformSpanStyle spanStyle;
	public final PlatformParagraphStyle paragraphStyle;

	public PlatformTextStyle(PlatformSpanStyle spanStyle, PlatformParagraphStyle paragraphStyle) {
		this.spanStyle = spanStyle;
		this.paragraphStyle = paragraphStyle;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PlatformTextStyle)) return false;
		PlatformTextStyle platformSpanStyle = (PlatformTextStyle) obj;
		PlatformParagraphStyle paragraphStyle = platformSpanStyle.paragraphStyle;
		if (!Intrinsics.areEqual(this.paragraphStyle, paragraphStyle)) return false;
		if (!Intrinsics.areEqual(this.spanStyle, platformSpanStyle.spanStyle)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		PlatformSpanStyle spanStyle = this.spanStyle;
		// For example, both fields null gives 0 * 31 + 0 = 0, and a span style with hash 5 and no
		// paragraph style gives 155.
		int hash = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
		PlatformParagraphStyle paragraphStyle = this.paragraphStyle;
		return hash + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
	}
}
