/*
 * Pairs a contract type with the callback for its result; the constructor rejects null for either
 * through Kotlin's parameter checks.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ContractPair {
    public final ValueCallback callback;
    public final ContractType contract;

    public ContractPair(ContractType contractType, ValueCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(contractType, "contract");
        this.callback = callback;
        this.contract = contractType;
    }
}
