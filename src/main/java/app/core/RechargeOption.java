/*
 * Immutable value holding an option id and three integers named yuan, points and fen, with id
 * repeating optionId; equality, hashing and toString all use those four values.
 */
package app.core;

public final class RechargeOption {
    public final int fen;
    public final String optionId;
    public final int points;
    public final int yuan;
    /** The same as optionId. */
    public final String id;

    /**
     * The argument order differs from the field order: yuan, points, fen, then optionId.
     */
    public RechargeOption(int yuan, int points, int fen, String optionId) {
        this.yuan = yuan;
        this.fen = fen;
        this.optionId = optionId;
        this.id = optionId;
        this.points = points;
    }

    public final int getFen() {
        return this.fen;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two options are equal when optionId, yuan, points and fen all match; id is not compared
        // because it always equals optionId, and a null optionId throws.
        if (this != obj) {
            if (obj instanceof RechargeOption) {
                RechargeOption rechargeOption = (RechargeOption) obj;
                if (this.optionId.equals(rechargeOption.optionId) && this.yuan == rechargeOption.yuan && this.points == rechargeOption.points && this.fen == rechargeOption.fen) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four values that equals compares, starting from optionId, so equal
        // options always hash alike.
        return Integer.hashCode(this.fen) + Objects.hashStep(this.points, Objects.hashStep(this.yuan, this.optionId.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "RechargeOption(id=" + this.optionId + ", yuan=" + this.yuan + ", points=" + this.points + ", fen=" + this.fen + ")";
    }
}
