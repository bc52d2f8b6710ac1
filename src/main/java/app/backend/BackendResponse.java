package app.backend;

import enums.EnumSupport;
import names.EnumNames;

/** Class representing a response from backend */
public final class BackendResponse {

    /**
     * Status code; 0 is reserved as "missing" and is rejected by the constructor, so a built
     * instance never holds 0.
     */
    public final int status;

    /** The time in milliseconds that the backend asks to wait before the next request. */
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // a status of 0 stands for a missing value
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponse) {
            BackendResponse that = (BackendResponse) o;
            // Two responses are equal only when both the status and the wait time match.
            return EnumSupport.equal(status, that.status) && nextRequestWaitMillis == that.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the status hash with the odd constant 1000003 so that fields in a different order
        // give different hashes.
        int h = (EnumSupport.hash(status) ^ 1000003) * 1000003;
        // Folds the 64-bit wait into 32 bits, as Long.hashCode does: for example, 2^32 + 5 gives 1
        // ^ 5 = 4.
        return h ^ (int) (nextRequestWaitMillis ^ (nextRequestWaitMillis >>> 32));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + EnumNames.statusName(status) + ", nextRequestWaitMillis="
                + nextRequestWaitMillis + "}";
    }
}
