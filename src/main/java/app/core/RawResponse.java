/*
 * Immutable value holding a status code, a body and an error code, with equality, hashing and text
 * form all built from the three fields.
 */
package app.core;

import app.core.i40;
import app.core.rg1;
import kotlin.jvm.internal.Intrinsics;

public final class RawResponse {
    public final int    status;
    public final String body;
    public final String errorCode;

    public RawResponse(int status, String body, String errorCode) {
        this.status = status;
        this.body = body;
        this.errorCode  = errorCode;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RawResponse)) return false;
        RawResponse r = (RawResponse) o;
        if (this.status != r.status) return false;
        // Body and error code use null-tolerant comparison, while status is compared as a plain
        // int.
        if (!Intrinsics.areEqual(this.body, r.body)) return false;
        if (!Intrinsics.areEqual(this.errorCode, r.errorCode)) return false;

        return true;

    }

    @Override
    public final int hashCode() {
        int h = rg1.i(Integer.hashCode(this.status) * 31, 31, this.body);
        int hh = this.errorCode.hashCode();
        return h + hh;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RawResponse(status=");
        // In the text form the error code appears under the label code, not errorCode.
        String result = i40.k(sb.append(this.status).append(", body=").append(this.body).append(", code="), this.errorCode, ")");
        return result;
    }
}
