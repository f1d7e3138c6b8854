package app.core;

public final class ContractPair {
    public final ValueCallback callback;
    public final ContractType contract;

    public ContractPair(ContractType contractType, ValueCallback callback) {
        // Both arguments go through the null check before either field is set.
        Intrinsics.s("callback", callback);
        Intrinsics.s("contract", contractType);
        this.callback = callback;
        this.contract = contractType;
    }
}
