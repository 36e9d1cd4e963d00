/*
 * Describes one bean for ArcRecorder's container. The constructor reads scope and qualifier
 * annotations, get asks the active context of that scope for an instance, and that context calls
 * create when it needs a new one. create either returns the value of the keyed supplier from
 * ArcRecorder.supplierMap or builds the class by reflection. In the reflective case it fills
 * @Inject fields through resolve and then calls public @PostConstruct methods. A keyed bean
 * therefore needs its supplier in the map before it is first looked up.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.smallrye.config.SmallRyeConfig;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

import javax.annotation.PostConstruct;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.*;
import javax.enterprise.inject.spi.BeanManager;
import javax.inject.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** A bean made from its class, or from ArcRecorder.supplierMap when it has a key. */
public class ComponentBean implements InjectableBean<Object> {

    private final Class<?> type;
    private final String key;
    /**
     * Every bean carries the Any qualifier; the constructor may add Default below.
     */
    private final Set<Annotation> qualifiers = new HashSet<>(Set.of(Any.Literal.INSTANCE));
    /**
     * Stays Singleton unless some annotation's type is itself marked as a scope.
     */
    private Class<? extends Annotation> scope = Singleton.class;

    ComponentBean(Class<?> type) {
        this(type, null, type.getAnnotations());
    }

    /**
     * When several scope annotations are given, the last one in the array wins; annotations that
     * are neither scopes nor qualifiers are ignored.
     */
    ComponentBean(Class<?> type, String key, Annotation... annotations) {
        this.type = type;
        this.key = key;
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> kind = annotation.annotationType();
            if (kind.isAnnotationPresent(NormalScope.class) || kind.isAnnotationPresent(Scope.class)) {
                scope = kind;
            } else if (kind.isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        // Only Any is present when no qualifier was given, so such a bean also gets Default. For
        // example, the Vert.x bean ends with {Any, Default}, while the bean given
        // MainEventLoopGroup ends with {Any, MainEventLoopGroup} and is found only by naming that
        // qualifier.
        if (qualifiers.size() == 1) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
    }

    public String getIdentifier() {
        // The key keeps the two EventLoopGroup beans apart, since they share one class name.
        return key != null ? key : type.getName();
    }

    public Set<Type> getTypes() {
        return Set.of(type, Object.class);
    }

    public Class<?> getBeanClass() {
        return type;
    }

    public Class<? extends Annotation> getScope() {
        return scope;
    }

    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    public Object get(CreationalContext<Object> context) {
        // Goes through the scope's context so that a singleton is built once and reused; the
        // context calls create when it holds no instance.
        return Arc.container().getActiveContext(scope).get(this, context);
    }

    public Object create(CreationalContext<Object> context) {
        // A keyed bean needs an entry for its key in supplierMap; its class is never instantiated
        // here.
        if (key != null) {
            return ArcRecorder.supplierMap.get(key).get();
        }
        try {
            // Needs a public no-argument constructor; fields are injected after construction,
            // never through constructor parameters.
            Object instance = type.getConstructor().newInstance();
            // Walks from the bean class up through its superclasses, stopping before Object, so
            // inherited private @Inject fields are filled too, subclass fields first.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(field));
                    }
                }
            }
            // getMethods returns only public methods, inherited ones included, and they run after
            // every field is set.
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(PostConstruct.class)) {
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            // Also covers an exception thrown inside a @PostConstruct method, which arrives
            // wrapped as InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }

    private static Object resolve(Field field) {
        Class<?> kind = field.getType();
        ConfigProperty property = field.getAnnotation(ConfigProperty.class);
        if (property != null) {
            SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
            Class<Object> value = (Class<Object>) kind;
            // When the property is unset, the annotation's defaultValue string is converted to the
            // field's type.
            return config.getOptionalValue(property.name(), value).orElseGet(() -> config.convert(property.defaultValue(), value));
        }
        Annotation[] wanted = Arrays.stream(field.getAnnotations())
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        if (kind == Instance.class) {
            // The type argument must be a plain class, as in Instance<Foo>, for the cast to Class
            // to succeed.
            Type element = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            return Arc.container().select((Class<?>) element, wanted);
        }
        // Any other field gets the one bean matching the field's type and the qualifier
        // annotations collected above.
        return kind == BeanManager.class ? Arc.container().beanManager() : Arc.container().instance(kind, wanted).get();
    }
}
