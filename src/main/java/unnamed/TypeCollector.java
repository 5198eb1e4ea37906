/*
 * Walks reflected types in one of two modes. Mode 0, built with no argument, records which actual
 * type argument each type variable stands for, climbing from a class through its generic
 * superclass and interfaces. Mode 1, built from a TypeToken, searches the type's arguments, array
 * components, wildcard bounds and owners, and throws as soon as it meets a type variable.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.common.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashMap;
import java.util.Map;

public final class TypeCollector extends TypeVisitor {
   // 0 collects type variable mappings, 1 rejects types that contain type variables
   public final int kind;
   /**
    * Holds the mapping HashMap in mode 0 and the TypeToken in mode 1, hence the shared
    * Serializable type.
    */
   public final Serializable container;


   public TypeCollector() {
      this.kind = 0;
      this.container = Maps.newHashMap();
   }

   public TypeCollector(TypeToken token) {
      this.kind = 1;
      this.container = token;
   }

   @Override
   public void visitClass(Class clazz) {
      switch(this.kind) {
      case 0:
         this.visit(clazz.getGenericSuperclass());
         this.visit(clazz.getGenericInterfaces());
         return;
      // In mode 1 a plain class is not searched further.
      default:
      }
   }

   @Override
   public void visitGenericArrayType(GenericArrayType type) {
      switch(this.kind) {
      case 1:
         this.visit(type.getGenericComponentType());
         return;
      // Mode 0 does not descend into array types.
      default:
      }
   }

   @Override
   public final void visitParameterizedType(ParameterizedType type) {
      switch(this.kind) {
      case 0: {
         Class rawType = (Class)type.getRawType();
         TypeVariable[] typeParameters = rawType.getTypeParameters();
         Type[] typeArguments = type.getActualTypeArguments();
         // Parameters and arguments are paired by position below, so their counts must match.
         Preconditions.checkState(typeParameters.length == typeArguments.length);

         for(int index = 0; index < typeParameters.length; ++index) {
            TypeVariableKey key = new TypeVariableKey(typeParameters[index]);
            Type argument = typeArguments[index];
            Map mappings = (HashMap)this.container;
            // An existing mapping for a variable is kept, so the first one recorded wins.
            if(!mappings.containsKey(key)) {
               Type current = argument;
               // Follows the mapping chain from the argument. For example, with U -> T already
               // stored, mapping T to U walks U, finds T, sees the cycle and removes U's entry
               // without adding T.
               while(true) {
                  if(current == null) {
                     mappings.put(key, argument);
                     break;
                  }

                  boolean isVariable = current instanceof TypeVariable;
                  boolean sameVariable = isVariable ? key.isSameVariable((TypeVariable)current) : false;
                  TypeVariableKey nextKey = null;
                  if(sameVariable) {
                     // A cycle back to the variable: drop the whole chain instead of mapping it
                     for(; argument != null; argument = (Type)mappings.remove(argument instanceof TypeVariable
                           ? new TypeVariableKey((TypeVariable)argument) : null)) {
                     }
                     break;
                  }

                  // A non-variable argument leaves nextKey null; HashMap.get(null) then returns
                  // null, which ends the walk and stores the argument.
                  if(isVariable) {
                     nextKey = new TypeVariableKey((TypeVariable)current);
                  }

                  current = (Type)mappings.get(nextKey);
               }
            }
         }

         // After this level's arguments are recorded, the raw class is visited to reach its own
         // supertypes, and then the owner type is visited.
         this.visit(rawType);
         this.visit(type.getOwnerType());
         return;
      }
      default:
         // Mode 1 checks each type argument and the owner type for variables.
         this.visit(type.getActualTypeArguments());
         this.visit(type.getOwnerType());
         return;
      }
   }

   @Override
   public final void visitTypeVariable(TypeVariable variable) {
      switch(this.kind) {
      case 0:
         // Mode 0 visits a variable's bounds so that mappings inside them are collected too.
         this.visit(variable.getBounds());
         return;
      default:
         throw new IllegalArgumentException(((TypeToken)this.container).runtimeType
               + "contains a type variable and is not safe for the operation");
      }
   }

   @Override
   public final void visitWildcardType(WildcardType type) {
      switch(this.kind) {
      case 0:
         // Mode 0 follows only upper bounds, while mode 1 checks both lower and upper bounds.
         this.visit(type.getUpperBounds());
         return;
      default:
         this.visit(type.getLowerBounds());
         this.visit(type.getUpperBounds());
         return;
      }
   }
}
