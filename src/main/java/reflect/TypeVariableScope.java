package reflect;

import com.google.android.gms.common.internal.F_2;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The table a type variable's dependants resolve against: a variable of the same declaration as
 * the one being resolved stands for itself, so a self-referencing bound does not recurse; any
 * other goes to the unguarded table.
 */
public final class TypeVariableScope extends F_2 {
    public final TypeVariable variable;
    public final F_2 unguarded;

    public TypeVariableScope(TypeVariable variable, F_2 unguarded) {
        super(9);
        this.variable = variable;
        this.unguarded = unguarded;
    }

    @Override
    public Type l(TypeVariable intermediate, TypeVariableScope forDependants) {
        if (intermediate.getGenericDeclaration().equals(variable.getGenericDeclaration())) {
            return intermediate;
        }
        return unguarded.l(intermediate, forDependants);
    }
}
