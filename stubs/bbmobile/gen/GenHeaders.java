/*
 * Stand-in of the native core BlackboardMobile (stubs/bbmobile): the header generator.
 *
 * Reads the compiled JavaCPP peer classes (com.melnofen.mobile.**) by reflection, the way JavaCPP's own
 * builder reads them, and writes:
 *   <out>/include/bbmobile_all.h    one C++ class in namespace BBMobileSDK for every peer C++ name, with
 *                                   the members that the peers' native methods declare (all peers naming
 *                                   one C++ class add to it), the forms the annotations ask for:
 *                                   @StdString -> std::string, plain String -> const char*,
 *                                   @SmartPtr -> std::shared_ptr<T> (through SmartPtrAdapter<T>),
 *                                   @Adapter("VectorAdapter<E>") / @StdVector -> std::vector<E>,
 *                                   @ByVal callback -> std::function<...> of its call()/apply();
 *   <out>/include/<each header named by a peer's @Platform(include=...)>, each including bbmobile_all.h;
 *   <out>/src/bbmobile_gen_<n>.cpp weak default bodies: models hold what is set on them (Set<X>) and
 *                                   give it back (Get<X>/Is<X>/Has<X>), vectors and objects included;
 *                                   a service method that no hand-written stand-in file (src/) defines
 *                                   answers with the error response (code, error code and message) or an
 *                                   empty value, and callbacks handed to a Register* method are kept by name.
 *   <out>/peer-classes.txt          the peer classes found, for JavaCPP's builder; classes.txt, a summary.
 * Service members get one form whatever the peer versions give (text bbm::Str, objects bbm::ObjArg<T>,
 * results bbm::AnyObj), and bbmobile_all.h defines BBM_HAS_<Class> and BBM_HAS_<Class>_<Member>_<arity>, so
 * that the hand-written services compile against whichever peers a build has.
 * Usage: java GenHeaders.java <classes dir> <class path> <out dir>
 */
import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Loads every class under com/melnofen/mobile through a class loader over the classes directory
 * and class path, and sends each through visit, which fills the static maps with one CppClass per
 * peer C++ name. A member declared by several peers is merged into a single entry: parameters that
 * differ only in object form become bbm::ObjArg, and returns read as number and text become
 * bbm::Multi, while different response classes become bbm::AnyObj. Any other conflict only adds a
 * warning. Every class is visited before write runs, so the header, the weak bodies and the
 * summaries see the complete merged set, with base classes ordered ahead of the classes that
 * derive from them.
 */
public class GenHeaders {
    static ClassLoader loader;
    static Class<?> POINTER, FUNCTION_POINTER;
    static final String NS = "BBMobileSDK";

    /** One C++ class, gathered from every peer that names it. */
    static class CppClass {
        String name;            // unqualified, inside namespace BBMobileSDK
        String base;            // a peer C++ class this one derives from, or null
        boolean service;
        Set<String> javaNames = new TreeSet<>();
        Map<String, Member> members = new LinkedHashMap<>();   // key: name(params)
        boolean referencedOnly = true;
    }

    static class Member {
        String name; boolean isStatic; Type ret; List<Type> params = new ArrayList<>(); String from;
        /** The same name, static-ness and parameters, object parameters compared by class only. */
        boolean sameShape(Member o) {
            if (!name.equals(o.name) || isStatic != o.isStatic || params.size() != o.params.size()) return false;
            for (int i = 0; i < params.size(); i++) {
                Type a = params.get(i), b = o.params.get(i);
                boolean objA = a.kind.equals("obj") || a.kind.equals("objarg"), objB = b.kind.equals("obj") || b.kind.equals("objarg");
                if (objA && objB ? !a.elem.equals(b.elem) : !a.decl.equals(b.decl)) return false;
            }
            return true;
        }
        String key() { return (isStatic ? "static " : "") + name + "(" + params.stream().map(t -> t.decl).collect(Collectors.joining(",")) + ")"; }
    }

    /** A C++ type as JavaCPP's generated code uses it. kind: void prim str obj vec func raw */
    static class Type {
        String decl; String kind; String elem; String prim; boolean stdString; boolean ptrForm; boolean smart;
        Type(String decl, String kind) { this.decl = decl; this.kind = kind; }
    }

    static Map<String, CppClass> classes = new TreeMap<>();
    static Set<String> includes = new TreeSet<>();
    static List<String> peerClasses = new ArrayList<>();
    static List<String> warnings = new ArrayList<>();
    static Set<String> functors = new TreeSet<>();

    /** JavaCPP's Generator.mangle(). */
    static String mangle(String name) {
        StringBuilder m = new StringBuilder();
        for (char c : name.toCharArray()) {
            if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')) m.append(c);
            else if (c == '_') m.append("_1");
            else if (c == ';') m.append("_2");
            else if (c == '[') m.append("_3");
            else if (c == '.' || c == '/') m.append("_");
            else m.append(String.format("_0%04x", (int) c));
        }
        return m.toString();
    }

    public static void main(String[] args) throws Exception {
        Path classesDir = Paths.get(args[0]);
        List<URL> urls = new ArrayList<>();
        urls.add(classesDir.toUri().toURL());
        for (String p : args[1].split(File.pathSeparator)) if (!p.isEmpty()) urls.add(Paths.get(p).toUri().toURL());
        loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        POINTER = Class.forName("org.bytedeco.javacpp.Pointer", false, loader);
        FUNCTION_POINTER = Class.forName("org.bytedeco.javacpp.FunctionPointer", false, loader);
        Path out = Paths.get(args[2]);

        List<String> names;
        Path root = classesDir.resolve("com/melnofen/mobile");
        try (Stream<Path> s = Files.walk(root)) {
            names = s.filter(p -> p.toString().endsWith(".class"))
                    .map(p -> classesDir.relativize(p).toString().replace(File.separatorChar, '/'))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().collect(Collectors.toList());
        }
        for (String n : names) {
            Class<?> c;
            try { c = Class.forName(n, false, loader); } catch (Throwable t) { warnings.add("skip " + n + ": " + t); continue; }
            try { visit(c); } catch (Throwable t) { warnings.add("skip " + n + ": " + t); }
        }
        write(out);
        for (String w : warnings) System.err.println("GenHeaders: " + w);
        System.err.println("GenHeaders: " + peerClasses.size() + " peer classes, " + classes.size() + " C++ classes, "
                + includes.size() + " headers");
    }

    static Annotation ann(AnnotatedElement e, String simple) {
        for (Annotation a : e.getAnnotations()) if (a.annotationType().getSimpleName().equals(simple)) return a;
        return null;
    }
    static Annotation ann(Annotation[] as, String simple) {
        for (Annotation a : as) if (a.annotationType().getSimpleName().equals(simple)) return a;
        return null;
    }
    static Object val(Annotation a, String m) {
        try { return a.annotationType().getMethod(m).invoke(a); } catch (Exception e) { return null; }
    }
    static String first(Object v) {
        if (v instanceof String[]) return ((String[]) v).length > 0 ? ((String[]) v)[0] : "";
        return v == null ? "" : v.toString();
    }

    static Annotation platform(Class<?> c) {
        for (Class<?> k = c; k != null; k = k.getEnclosingClass()) {
            Annotation p = ann(k, "Platform");
            if (p != null) return p;
        }
        return null;
    }

    /** The C++ name JavaCPP gives a peer class: @Namespace + (@Name or the simple name). */
    static String cppName(Class<?> c) {
        Annotation n = ann(c, "Name");
        String name = n != null ? first(val(n, "value")) : c.getSimpleName();
        if (name.contains("<") || name.contains("::")) return name;
        String ns = null;
        for (Class<?> k = c; k != null && ns == null; k = k.getEnclosingClass()) {
            Annotation a = ann(k, "Namespace");
            if (a != null) ns = first(val(a, "value"));
        }
        return ns == null || ns.isEmpty() ? name : ns + "::" + name;
    }

    /** The class's unqualified name inside BBMobileSDK, or null when it is not one of ours. */
    static String local(String cpp) {
        if (cpp.startsWith(NS + "::")) cpp = cpp.substring(NS.length() + 2);
        if (cpp.contains("::") || cpp.contains("<") || cpp.contains(" ") || cpp.contains("*")) return null;
        return cpp;
    }

    static boolean isPeer(Class<?> c) {
        return POINTER.isAssignableFrom(c) && c != POINTER && !FUNCTION_POINTER.isAssignableFrom(c) && platform(c) != null;
    }

    static CppClass cls(String local) {
        return classes.computeIfAbsent(local, k -> { CppClass x = new CppClass(); x.name = k; return x; });
    }

    static void visit(Class<?> c) {
        if (!POINTER.isAssignableFrom(c) || platform(c) == null) return;
        if (c.getName().startsWith("org.bytedeco")) return;
        Annotation p = platform(c);
        for (Object inc : (Object[]) val(p, "include")) includes.add(inc.toString());
        peerClasses.add(c.getName());
        if (FUNCTION_POINTER.isAssignableFrom(c)) return;   // JavaCPP writes these itself
        String cpp = cppName(c);
        String local = local(cpp);
        if (local == null) return;                          // std::shared_ptr<...> wrappers
        CppClass k = cls(local);
        k.referencedOnly = false;
        k.javaNames.add(c.getName());
        k.service |= local.endsWith("Service") || c.getPackageName().endsWith(".service") || c.getSimpleName().endsWith("Service");
        Class<?> sup = c.getSuperclass();
        if (k.base == null && sup != null && sup != POINTER && isPeer(sup)) {
            String b = local(cppName(sup));
            if (b != null && !b.equals(local)) k.base = b;
        }
        Method[] ms = c.getDeclaredMethods();
        Arrays.sort(ms, Comparator.comparing(Method::getName).thenComparing(m -> Arrays.toString(m.getParameterTypes())));
        for (Method m : ms) {
            if (!Modifier.isNative(m.getModifiers())) continue;
            String mn = m.getName();
            if (mn.equals("allocate") || mn.equals("allocateArray")) continue;
            Annotation nameAnn = ann(m, "Name");
            Member mem = new Member();
            mem.name = nameAnn != null ? first(val(nameAnn, "value")) : mn;
            if (!mem.name.matches("[A-Za-z_]\\w*")) { warnings.add("skip operator " + c.getName() + "." + mn); continue; }
            mem.isStatic = Modifier.isStatic(m.getModifiers());
            mem.from = c.getName();
            mem.ret = map(m.getReturnType(), m.getAnnotations(), true);
            Annotation[][] pa = m.getParameterAnnotations();
            Class<?>[] pt = m.getParameterTypes();
            for (int i = 0; i < pt.length; i++) mem.params.add(map(pt[i], pa[i], false));
            if (k.service) canonical(mem);
            // one member taken by some peers as T* and by others as std::shared_ptr<T> (or T by value): one
            // declaration taking bbm::ObjArg<T>, which accepts every form, or the C++ overloads are ambiguous
            Member same = null;
            for (Member o : k.members.values()) if (o.sameShape(mem) && !o.key().equals(mem.key())) same = o;
            if (same != null) {
                k.members.remove(same.key());
                for (int i = 0; i < same.params.size(); i++) {
                    Type a = same.params.get(i), b = mem.params.get(i);
                    if (!a.decl.equals(b.decl) && (a.kind.equals("obj") || a.kind.equals("objarg"))) {
                        Type t = new Type("bbm::ObjArg<" + a.elem + ">", "objarg"); t.elem = a.elem;
                        same.params.set(i, t);
                    }
                }
                mem.params = same.params;
                k.members.put(same.key(), same);
            }
            Member old = k.members.get(mem.key());
            if (old == null) k.members.put(mem.key(), mem);
            else if (!old.ret.decl.equals(mem.ret.decl) && Set.of("prim", "str", "multi").contains(old.ret.kind)
                    && Set.of("prim", "str").contains(mem.ret.kind)) {
                // one C++ member that the peers read as a number and as text: it gives either
                old.ret = new Type("bbm::Multi", "multi");
            } else if (mem.ret.kind.equals("void")) {
                // a peer that ignores the value: the declaration that gives one serves it too
            } else if (old.ret.kind.equals("void")) {
                old.ret = mem.ret;
            } else if (!old.ret.decl.equals(mem.ret.decl) && (old.ret.kind.equals("obj") && !old.ret.decl.endsWith("&") && (old.ret.smart || old.ret.ptrForm) || old.ret.kind.equals("anyobj"))
                    && mem.ret.kind.equals("obj") && (mem.ret.smart || mem.ret.ptrForm)) {
                // one C++ member that the peers read as different response classes: it gives either
                String first = old.ret.elem;
                old.ret = new Type("bbm::AnyObj", "anyobj");
                old.ret.elem = first;
            } else if (!old.ret.decl.equals(mem.ret.decl))
                warnings.add("conflict " + local + "::" + mem.key() + ": " + old.ret.decl + " (" + old.from + ") vs " + mem.ret.decl + " (" + mem.from + ")");
        }
    }

    /**
     * A service member in one form whatever forms its peers give it (the versions of a peer differ: const char*
     * or std::string, T* or std::shared_ptr<T>), so that the hand-written services in src/ match any build:
     * text parameters bbm::Str, object parameters bbm::ObjArg<T>, object results bbm::AnyObj.
     */
    static void canonical(Member m) {
        for (int i = 0; i < m.params.size(); i++) {
            Type p = m.params.get(i);
            if (p.kind.equals("str")) m.params.set(i, new Type("bbm::Str", "cstr"));
            else if (p.kind.equals("obj") && !p.decl.endsWith("&") || p.kind.equals("obj") && p.decl.startsWith("const ")) {
                Type t = new Type("bbm::ObjArg<" + p.elem + ">", "objarg"); t.elem = p.elem; m.params.set(i, t);
            }
        }
        if (m.ret.kind.equals("obj") && !m.ret.decl.endsWith("&")) {
            Type t = new Type("bbm::AnyObj", "anyobj"); t.elem = m.ret.elem; m.ret = t;
        }
    }

    static String prim(Class<?> t) {
        switch (t.getName()) {
            case "boolean": return "bool";
            case "byte": return "signed char";
            case "char": return "unsigned short";
            case "short": return "short";
            case "int": return "int";
            case "long": return "long long";
            case "float": return "float";
            case "double": return "double";
            default: return null;
        }
    }

    static String vectorElem(String adapter) {
        Matcher m = Pattern.compile("^\\s*VectorAdapter\\s*<\\s*(.+?)\\s*>\\s*$").matcher(adapter);
        return m.matches() ? m.group(1) : null;
    }

    /** Records a C++ class that a template argument names, so it gets declared (and held) too. */
    static String noteElem(String e) {
        String l = local(e);
        if (l != null && prim0(l) == null) { cls(l); return NS + "::" + l; }
        return e;
    }
    static String prim0(String s) {
        return Set.of("bool", "int", "long", "long long", "double", "float", "short", "char", "unsigned char",
                "signed char", "unsigned int", "unsigned short", "int64_t", "int32_t").contains(s) ? s : null;
    }

    static Type map(Class<?> t, Annotation[] as, boolean ret) {
        if (t == void.class) return new Type("void", "void");
        String pr = prim(t);
        if (pr != null) { Type x = new Type(pr, "prim"); x.prim = pr; return x; }
        Annotation stdVector = ann(as, "StdVector");
        Annotation adapter = ann(as, "Adapter");
        Annotation smart = null;
        for (Annotation a : as) {
            Annotation meta = ann(a.annotationType(), "Adapter");
            if (meta != null && first(val(meta, "value")).equals("SmartPtrAdapter")) smart = a;
        }
        if (t == String.class) {
            boolean std = ann(as, "StdString") != null;
            Type x = new Type(std ? (ret ? "std::string" : "const std::string&") : "const char*", "str");
            x.stdString = std;
            return x;
        }
        if (t.isArray() && t.getComponentType().isPrimitive()) {
            String e = prim(t.getComponentType());
            if (stdVector != null) { Type x = new Type(ret ? "std::vector<" + e + ">" : "const std::vector<" + e + ">&", "vec"); x.elem = e; return x; }
            return new Type(e + "*", "raw");
        }
        if (FUNCTION_POINTER.isAssignableFrom(t)) {
            // a callback class without @Platform (itself or its enclosing class) gets no body from JavaCPP's
            // builder: the stand-in takes it as bbm::Ignored and never calls it
            if (platform(t) == null) {
                if (ann(as, "ByVal") == null && ann(as, "ByRef") == null) return new Type("bbm::Ignored", "raw");
                // taken as JavaCPP's own functor struct (declared, never called), so that it does not compete
                // with the std::function overload of a sibling peer
                String struct = "JavaCPP_" + mangle(t.getName());
                functors.add(struct);
                return new Type(struct + "&", "raw");
            }
            Type x = new Type(functionType(t), "func");
            return x;
        }
        if (POINTER.isAssignableFrom(t)) {
            if (t == POINTER) return new Type("void*", "raw");
            String cpp = cppName(t);
            String l = local(cpp);
            String q = l != null ? NS + "::" + l : cpp;
            if (l != null) cls(l);
            if (adapter != null) {
                String e = vectorElem(first(val(adapter, "value")));
                if (e != null) { e = noteElem(e); Type x = new Type(ret ? "std::vector<" + e + ">" : "const std::vector<" + e + ">&", "vec"); x.elem = e; return x; }
                warnings.add("unknown adapter " + first(val(adapter, "value")));
            }
            if (stdVector != null) {
                String e = first(val(stdVector, "value"));
                e = e.isEmpty() ? q : noteElem(e);
                Type x = new Type(ret ? "std::vector<" + e + ">" : "const std::vector<" + e + ">&", "vec"); x.elem = e; return x;
            }
            if (smart != null) {
                String v = first(val(smart, "value"));
                String e = v.isEmpty() ? q : noteElem(v);
                Type x = new Type("std::shared_ptr<" + e + ">", "obj"); x.elem = e; x.smart = true; return x;
            }
            if (l == null) {   // a std::shared_ptr<...> wrapper class
                if (ann(as, "ByVal") != null) { Type x = new Type(cpp, "raw"); return x; }
                return new Type(cpp + "*", "raw");
            }
            if (ann(as, "ByVal") != null) { Type x = new Type(ret ? q : "const " + q + "&", "obj"); x.elem = q; return x; }
            if (ann(as, "ByRef") != null) { Type x = new Type(q + "&", "obj"); x.elem = q; return x; }
            Type x = new Type(q + "*", "obj"); x.elem = q; x.ptrForm = true; return x;
        }
        warnings.add("unmapped type " + t.getName());
        return new Type("void*", "raw");
    }

    /** std::function of a FunctionPointer's call()/apply(), as JavaCPP's functor struct declares operator(). */
    static String functionType(Class<?> fp) {
        for (Method m : fp.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || Modifier.isNative(m.getModifiers())) continue;
            if (!m.getName().startsWith("call") && !m.getName().startsWith("apply")) continue;
            Type r = map(m.getReturnType(), m.getAnnotations(), true);
            List<String> ps = new ArrayList<>();
            Annotation[][] pa = m.getParameterAnnotations();
            Class<?>[] pt = m.getParameterTypes();
            for (int i = 0; i < pt.length; i++) {
                Type p = map(pt[i], pa[i], false);
                ps.add(p.decl);
            }
            return "std::function<" + r.decl + "(" + String.join(", ", ps) + ")>";
        }
        return "std::function<void()>";
    }

    // ------------------------------------------------------------------ output

    static void write(Path out) throws IOException {
        Path inc = out.resolve("include"), src = out.resolve("src");
        Files.createDirectories(inc); Files.createDirectories(src);
        StringBuilder h = new StringBuilder();
        h.append("// Generated by stubs/bbmobile/gen/GenHeaders.java from the JavaCPP peers: the stand-in's BBMobileSDK classes.\n");
        h.append("#pragma once\n#include \"bbmobile_base.h\"\n\n");
        for (String f : functors) h.append("struct ").append(f).append(";\n");
        h.append("\nnamespace BBMobileSDK {\n");
        for (CppClass k : classes.values()) h.append("class ").append(k.name).append(";\n");
        h.append("\n");
        // bases first
        List<CppClass> order = new ArrayList<>(); Set<String> done = new HashSet<>();
        for (CppClass k : classes.values()) addOrdered(k, order, done);
        for (CppClass k : order) {
            h.append("// ").append(k.javaNames.isEmpty() ? "(named in a template argument only)" : String.join(", ", k.javaNames)).append("\n");
            h.append("class ").append(k.name).append(" : public ").append(k.base != null ? k.base : "BBObject").append(" {\npublic:\n");
            for (Member m : k.members.values()) {
                h.append("    ").append(m.isStatic ? "static " : "").append(m.ret.decl).append(" ").append(m.name).append("(");
                for (int i = 0; i < m.params.size(); i++) h.append(i > 0 ? ", " : "").append(m.params.get(i).decl).append(" a").append(i);
                h.append(");\n");
            }
            h.append("};\n\n");
        }
        h.append("} // namespace BBMobileSDK\n\n");
        // what is declared, for the hand-written files: BBM_HAS_<Class> and BBM_HAS_<Class>_<Member>_<arity>
        Set<String> macros = new TreeSet<>();
        for (CppClass k : order) {
            macros.add("BBM_HAS_" + k.name);
            for (Member m : k.members.values()) macros.add("BBM_HAS_" + k.name + "_" + m.name + "_" + m.params.size());
        }
        for (String m : macros) h.append("#define ").append(m).append(" 1\n");
        write(inc.resolve("bbmobile_all.h"), h.toString());
        for (String i : includes) {
            Path p = inc.resolve(i);
            Files.createDirectories(p.getParent());
            write(p, "// Generated by stubs/bbmobile/gen/GenHeaders.java: a header that a peer's @Platform(include) names.\n#pragma once\n#include \"bbmobile_all.h\"\n");
        }
        // bodies, in parts that compile side by side
        final int parts = 8;
        StringBuilder[] cs = new StringBuilder[parts];
        for (int p = 0; p < parts; p++) {
            cs[p] = new StringBuilder();
            cs[p].append("// Generated by stubs/bbmobile/gen/GenHeaders.java: weak default bodies of the stand-in's BBMobileSDK classes (part ").append(p).append(").\n");
            cs[p].append("// Models keep what is set on them; hand-written stand-in files (stubs/bbmobile/src) define the service\n");
            cs[p].append("// methods that answer from the store, and their definitions take the place of these weak ones.\n");
            cs[p].append("#include \"bbmobile_all.h\"\n\nnamespace BBMobileSDK {\n");
        }
        int n = 0;
        for (CppClass k : order) {
            StringBuilder c = cs[n++ % parts];
            for (Member m : k.members.values()) {
                c.append("BBM_WEAK ").append(m.ret.decl).append(" ").append(k.name).append("::").append(m.name).append("(");
                for (int i = 0; i < m.params.size(); i++) c.append(i > 0 ? ", " : "").append(m.params.get(i).decl).append(" a").append(i);
                c.append(") {\n").append(body(k, m)).append("}\n");
            }
        }
        Files.deleteIfExists(src.resolve("bbmobile_gen.cpp"));
        for (int p = 0; p < parts; p++) {
            cs[p].append("} // namespace BBMobileSDK\n");
            write(src.resolve("bbmobile_gen_" + p + ".cpp"), cs[p].toString());
        }
        write(out.resolve("peer-classes.txt"), String.join("\n", peerClasses) + "\n");
        // a summary a person can read: classes and members
        StringBuilder s = new StringBuilder();
        for (CppClass k : order) {
            s.append(k.service ? "service " : "class ").append(k.name).append(k.base != null ? " : " + k.base : "").append("\n");
            for (Member m : k.members.values()) s.append("    ").append(m.ret.decl).append(" ").append(m.key()).append("\n");
        }
        write(out.resolve("classes.txt"), s.toString());
    }

    static void addOrdered(CppClass k, List<CppClass> order, Set<String> done) {
        if (done.contains(k.name)) return;
        done.add(k.name);
        if (k.base != null && classes.containsKey(k.base)) addOrdered(classes.get(k.base), order, done);
        order.add(k);
    }

    static void write(Path p, String s) throws IOException {
        if (Files.exists(p) && new String(Files.readAllBytes(p)).equals(s)) return;   // keep mtimes for make
        Files.write(p, s.getBytes());
    }

    static final Set<String> HELD = Set.of("prim", "str", "vec", "obj", "func", "multi", "objarg", "anyobj");

    static Matcher getter(Member m) {
        Matcher g = Pattern.compile("^(Get|Is|Has|Can|Should)(\\w+)$").matcher(m.name);
        return (!m.isStatic && m.params.isEmpty() && HELD.contains(m.ret.kind) && g.matches()) ? g : null;
    }

    static String body(CppClass k, Member m) {
        Matcher g = getter(m);
        if (g != null && !k.service) {
            String key = g.group(1).equals("Get") ? g.group(2) : g.group(1) + g.group(2);
            String alt = g.group(1).equals("Get") ? (g.group(2).startsWith("Is") ? g.group(2).substring(2) : "") : g.group(2);
            String keys = "props_, \"" + key + "\", \"" + alt + "\"";
            Type t = m.ret;
            if (t.kind.equals("anyobj")) return "    return bbm::AnyObj(bbm::get<std::shared_ptr<" + t.elem + ">>(" + keys + "));\n";
            if (t.kind.equals("multi")) return "    return bbm::Multi(bbm::get<std::string>(" + keys + "));\n";
            if (t.kind.equals("str") && !t.stdString) return "    return bbm::cstr(" + keys + ");\n";   // the text stays in props_
            String v = "bbm::get<" + storeType(t) + ">(" + keys + ")";
            if (t.kind.equals("prim")) v = "(" + t.prim + ")" + v;
            if (t.kind.equals("obj") && t.ptrForm) v = v + ".get()";
            else if (t.kind.equals("obj") && !t.smart) v = "bbm::deref(" + v + ")";
            return "    return " + v + ";\n";
        }
        if (!m.isStatic && !k.service && m.name.startsWith("Set") && m.name.length() > 3 && m.params.size() == 1
                && m.ret.kind.equals("void") && HELD.contains(m.params.get(0).kind)) {
            return "    props_[\"" + m.name.substring(3) + "\"] = " + toStore(m.params.get(0), "a0") + ";\n";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < m.params.size(); i++) {
            if (m.params.get(i).kind.equals("func") && m.name.startsWith("Register")) {
                b.append("    bbm::callbacks()[\"").append(k.name).append("::").append(m.name).append("\"] = a").append(i).append(";\n");
            }
        }
        if (m.name.startsWith("UnRegister") || m.name.startsWith("Unregister")) {
            b.append("    bbm::callbacks().erase(\"").append(k.name).append("::Register").append(m.name.substring(10)).append("\");\n");
        }
        b.append("    ").append(defaultReturn(k, m)).append("\n");
        return b.toString();
    }

    static String storeType(Type t) {
        switch (t.kind) {
            case "prim": return t.prim.equals("bool") ? "bool" : (t.prim.equals("double") || t.prim.equals("float")) ? "double" : "long long";
            case "str": return "std::string";
            case "vec": return "std::vector<" + t.elem + ">";
            case "obj": return "std::shared_ptr<" + t.elem + ">";
            default: return t.decl;
        }
    }
    static String toStore(Type t, String a) {
        switch (t.kind) {
            case "prim": return "(" + storeType(t) + ")" + a;
            case "str": return t.stdString ? "std::string(" + a + ")" : "bbm::str(" + a + ")";
            case "vec": return "std::vector<" + t.elem + ">(" + a + ")";
            case "objarg": return a + ".sp";
            case "obj": return t.smart ? "std::shared_ptr<" + t.elem + ">(" + a + ")" : t.ptrForm ? "bbm::copyOf(" + a + ")" : "std::make_shared<" + t.elem + ">(" + a + ")";
            default: return a;
        }
    }

    static String defaultReturn(CppClass k, Member m) {
        Type r = m.ret;
        String what = k.name + "::" + m.name;
        switch (r.kind) {
            case "void": return "bbm::notAnswered(\"" + what + "\");";
            case "prim": return "bbm::notAnswered(\"" + what + "\"); return " + (r.prim.equals("bool") ? "false" : "0") + ";";
            case "str": return "bbm::notAnswered(\"" + what + "\"); return " + (r.stdString ? "std::string()" : "\"\"") + ";";
            case "vec": return "bbm::notAnswered(\"" + what + "\"); return {};";
            case "obj": {
                String make = "bbm::errorResponse<" + r.elem + ">(\"" + what + "\")";
                if (r.ptrForm) return "static thread_local std::shared_ptr<" + r.elem + "> keep; keep = " + make + "; return keep.get();";
                if (!r.smart) return "return *" + make + ";";
                return "return " + make + ";";
            }
            case "func": return "return {};";
            case "anyobj": return "return bbm::AnyObj(bbm::errorResponse<" + r.elem + ">(\"" + what + "\"));";
            case "multi": return "bbm::notAnswered(\"" + what + "\"); return bbm::Multi(std::string());";
            default: return "bbm::notAnswered(\"" + what + "\"); return {};";
        }
    }
}
