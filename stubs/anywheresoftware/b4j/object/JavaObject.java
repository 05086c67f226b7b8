// Stand-in for the JavaObject library: calls a public method of the wrapped object by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * Wraps ba.activity here, whereas B4A's JavaObject wraps the current context, whether an
	 * activity or a service.
	 */
	public void InitializeContext(BA ba) {
		setObject(ba.activity);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			boolean fits = m.getName().equals(name) && types.length == args.length;
			for (int i = 0; fits && i < types.length; i++)
				fits = args[i] == null ? !types[i].isPrimitive() : MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]);
			if (fits)
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}
}
