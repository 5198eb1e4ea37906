#!/usr/bin/env python3
"""Adds to src/main/res the resources that the code names and that none of the first commit's R.java
files holds (the 26 R packages without an R.java, and names missing from an existing R.java).

gen-res.py wrote src/main/res once from the R.java files; it deletes and rewrites res/, so it is not run
again. This script only adds: a resource already defined in src/main/res (or by an AAR, or pinned in
values/public.xml) is left as it is, value files go to values/more_*.xml (appended to), file resources
are written only where no file of that name exists, and the attrs that code reads through an existing
declare-styleable are added to its block in values/attrs.xml. Running it again adds nothing new.
It takes gen-res.py's reading of the code (bindings, findViewById lookups, string arguments, attr
formats) and its writers, so the new resources have the same plain forms: text made from the name,
distinct colours, solid-colour shapes, layouts with just the views the code looks up or binds.
No ids are written: aapt2 gives these new resources theirs (the R.java ones stay pinned).
Run from the repository root: python3 scripts/add-res.py
"""
import ast
import os
import re
import struct
import subprocess
from collections import defaultdict

GEN = open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'gen-res.py')).read()
PART_R, rest = GEN.split('# ---------------------------------------------------------------- the code', 1)
PART_CODE, PART_WRITE = rest.split('# ---- wipe and write', 1)
g = {'__name__': 'gen_res'}
exec(compile(PART_R, 'gen-res.py', 'exec'), g)    # the R.java files: res, styleables, lib_defined
res, styleables, lib_defined, res_name = g['res'], g['styleables'], g['lib_defined'], g['res_name']
SRC, RES = g['SRC'], g['RES']

# gen-res.py read `public static int name = id;` with single spaces only: the fields that three R.java files
# write otherwise (name=id, several spaces) were neither pinned nor written. They are pinned here (appended
# to values/public.xml with the id their R.java gives) and written below like the rest.
pinned_now = set(re.findall(r'<public type="([^"]+)" name="([^"]+)"', open(os.path.join(RES, 'values/public.xml')).read()))
unpinned = []
for f in g['r_files']:
    cur = None
    for line in open(f):
        m = re.match(r'\s*public\s+static\s+final\s+class\s+(\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r'\s*public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cur and cur != 'styleable':
            key = (cur, m.group(1))
            res.setdefault(key, int(m.group(2), 0))
            if (cur, res_name(cur, m.group(1))) not in pinned_now and key not in [u[:2] for u in unpinned]:
                unpinned.append((cur, m.group(1), int(m.group(2), 0)))

TYPES = ('anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|'
         'mipmap|navigation|plurals|raw|string|style|styleable|transition|xml')

# ---------------------------------------------------------------- what the code names, through which R
# some files name the R classes in their compiled form (import X.R$id; R$id.name): read as X.R.id, R.id.name
def dollar_r(text):
    return re.sub(r'\bR\$(?=(?:' + TYPES + r')\b)', 'R.', text)


_open = open


def open(path, *a, **k):     # gen-res.py's reading of the code sees the same
    f = _open(path, *a, **k)
    if str(path).endswith(('.java', '.kt')) and 'b' not in (a[0] if a else k.get('mode', '')):
        import io
        return io.StringIO(dollar_r(f.read()))
    return f


g['open'] = open
refs = defaultdict(set)     # (type, name) -> files
for root, _, files in os.walk(SRC):
    for fn in files:
        if not fn.endswith(('.java', '.kt')) or fn == 'R.java':
            continue
        path = os.path.join(root, fn)
        text = dollar_r(open(path, encoding='utf-8', errors='replace').read())
        code = re.sub(r'(?m)//.*$', '', re.sub(r'/\*.*?\*/', '', text, flags=re.S))
        pm = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = pm.group(1) if pm else ''
        alias = {}
        for q, a in re.findall(r'(?m)^\s*import\s+([\w.]+)\.R(?:\.(?:' + TYPES + r'))?(?:\s+as\s+(\w+))?\s*;?\s*$', text):
            alias[a or 'R'] = q
        found = []
        for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)(?:[A-Za-z_]\w*\.)*)R\.(' + TYPES + r')\.(\w+)', code):
            found.append((m.group(1)[:-1], m.group(2), m.group(3)))
        for m in re.finditer(r'(?<![\w.])(\w+)\.(' + TYPES + r')\.(\w+)', code):
            a = m.group(1)
            if a == 'R':
                found.append((alias.get('R', pkg), m.group(2), m.group(3)))
            elif a in alias:
                found.append((alias[a], m.group(2), m.group(3)))
        for q, t, n in found:
            if q == 'android' or q.startswith(('android.', 'androidx.', 'com.google.')):
                continue    # the framework's and the libraries' own R classes
            refs[(t, n)].add(path)

# ---------------------------------------------------------------- what src/main/res defines already
VALUE_TAGS = {'string': 'string', 'plurals': 'plurals', 'color': 'color', 'dimen': 'dimen', 'bool': 'bool',
              'integer': 'integer', 'fraction': 'fraction', 'style': 'style', 'attr': 'attr',
              'declare-styleable': 'styleable', 'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
defined = set()
styleable_blocks = defaultdict(set)     # declare-styleable -> attr names (android:x as android_x)
for root, _, files in os.walk(RES):
    kind = os.path.basename(root).split('-')[0]
    for fn in files:
        path = os.path.join(root, fn)
        if kind != 'values':
            defined.add((kind, fn.split('.')[0]))
            continue
        text = open(path, encoding='utf-8').read()
        for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
            if tag in VALUE_TAGS:
                defined.add((VALUE_TAGS[tag], name))
        for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + \
                [(b, a) for a, b in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
            defined.add((typ, name))
        for st, body in re.findall(r'(?s)<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', text):
            styleable_blocks[st] |= {a.replace(':', '_') for a in re.findall(r'<attr name="([^"]+)"', body)}


def known(t, n):
    rn = res_name(t, n)
    return (t, rn) in defined or (t, n) in lib_defined or (t, rn) in lib_defined


# ---------------------------------------------------------------- styleables: arrays and their index fields
st_refs = {n for (t, n) in refs if t == 'styleable'}
as_array = set()
for n in st_refs:
    for p in refs[('styleable', n)]:
        t = open(p, encoding='utf-8', errors='replace').read()
        if re.search(r'obtain\w*\([^;]*?\bR\.styleable\.' + n + r'\b(?!_)', t):
            as_array.add(n)
            break
arrays = set(styleables) | set(styleable_blocks) | as_array
new_styleables = defaultdict(list)       # new declare-styleable -> [(kind, attr)]
more_attrs_of = defaultdict(list)        # existing declare-styleable -> [(kind, attr)]
for n in sorted(st_refs):
    if n in arrays:
        if n not in styleables and n not in styleable_blocks and not known('styleable', n):
            new_styleables.setdefault(n, [])
        continue
    owner = max((a for a in arrays if n.startswith(a + '_')), key=len, default=None) or n.split('_')[0]
    attr = n[len(owner) + 1:]
    entry = ('android', attr[8:]) if attr.startswith('android_') else ('app', attr)
    if owner in styleable_blocks or owner in styleables:
        if attr not in styleable_blocks.get(owner, ()) and entry not in more_attrs_of[owner]:
            more_attrs_of[owner].append(entry)
    elif entry not in new_styleables[owner]:
        new_styleables[owner].append(entry)

new = defaultdict(list)     # type -> names, in order
for (t, n) in sorted(set(refs) | {u[:2] for u in unpinned}):
    if t != 'styleable' and not known(t, n):
        new[t].append(n)
for entries in list(new_styleables.values()) + list(more_attrs_of.values()):
    for kind, a in entries:
        if kind == 'app' and not known('attr', a) and a not in new['attr']:
            new['attr'].append(a)

# gen-res's reading of the code, with the new names among the resources it knows
for t, names in new.items():
    for n in names:
        res.setdefault((t, n), 0)
for st, entries in new_styleables.items():
    styleables[st] = entries
for st, entries in more_attrs_of.items():
    styleables[st] = list(styleables.get(st, [])) + entries
# lookups through a helper (ViewUtil.findViewById(view, R.id.x)) count as findViewById lookups too
FVB_GEN = "FVB = re.compile(r'(?:findViewById|requireViewById)(?:<\\s*([\\w.]+)\\s*>)?\\(\\s*(?:[\\w.]*\\.)?R\\.id\\.(\\w+)\\s*\\)')"
FVB_MORE = "FVB = re.compile(r'(?:findViewById|requireViewById)(?:<\\s*([\\w.]+)\\s*>)?\\(\\s*(?:[\\w.]+\\s*,\\s*)?(?:[\\w.]*\\.)?R\\.id\\.(\\w+)\\s*\\)')"
assert FVB_GEN in PART_CODE
exec(compile(PART_CODE.replace(FVB_GEN, FVB_MORE), 'gen-res.py', 'exec'), g)
for node in ast.parse(PART_WRITE).body:          # its writers only (write, png, element, ...)
    if isinstance(node, ast.FunctionDef):
        exec(compile(ast.Module(body=[node], type_ignores=[]), 'gen-res.py', 'exec'), g)
write, png, element, Node = g['write'], g['png'], g['element'], g['Node']
colour_of, string_text, dimen_value, style_parent = g['colour_of'], g['string_text'], g['dimen_value'], g['style_parent']
words, xml_text, all_ids = g['words'], g['xml_text'], g['all_ids']
sources, plural_args, attr_format, style_usage = g['sources'], g['plural_args'], g['attr_format'], g['style_usage']
layout_spec, extra, menu_items, ANDROID_NS = g['layout_spec'], g['extra'], g['menu_items'], g['ANDROID_NS']
is_viewgroup, is_adapterview, SINGLE_CHILD = g['is_viewgroup'], g['is_adapterview'], g['SINGLE_CHILD']

# gen-res.py's tag_of takes the first capitalised segment for the class; packages such as
# com.melnofen.android.BbKit.* are capitalised too: a class of the tree keeps its full name, and a
# name the code imports from BbKit.* for a class that stands in bbkit.* is written as that class
tree_classes = {q for qs in g['java_classes'].values() for q in qs}
tree_lower = {q.lower(): q for q in tree_classes}
gen_tag_of = g['tag_of']
unknown_tags = defaultdict(set)     # a project class no file defines -> layouts


def tag_of(fqn):
    fqn = g['concrete'](fqn)
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        head = '.'.join(parts[:i])
        if head.lower() in tree_lower and (head in tree_classes or head.lower() != head):
            return tree_lower[head.lower()] + ''.join('$' + x for x in parts[i:])
    if fqn.startswith(('android.', 'androidx.', 'com.google.')) or '.' not in fqn:
        return gen_tag_of(fqn)
    if os.path.isdir(os.path.join(SRC, *parts[:2])):
        unknown_tags[fqn].add(current_layout[0])
    return fqn


current_layout = [None]
g['tag_of'] = tag_of

HEADER = '<?xml version="1.0" encoding="utf-8"?>\n'
if unpinned:
    path = os.path.join(RES, 'values/public.xml')
    text = open(path, encoding='utf-8').read()
    i = text.rindex('</resources>')
    text = text[:i] + ''.join('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, res_name(t, n), v)
                              for t, n, v in sorted(unpinned, key=lambda u: u[2])) + text[i:]
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
NOTE = '    <!-- resources the code names that no R.java holds (scripts/add-res.py); aapt2 gives their ids -->\n'
added = defaultdict(int)


def add_values(fname, lines, folder='values'):
    """Appends value resources to values/<fname> (written if missing)."""
    if not lines:
        return
    path = os.path.join(RES, folder, fname)
    if os.path.exists(path):
        text = open(path, encoding='utf-8').read()
        i = text.rindex('</resources>')
        text = text[:i] + '\n'.join(lines) + '\n' + text[i:]
    else:
        os.makedirs(os.path.dirname(path), exist_ok=True)
        text = HEADER + '<resources>\n' + NOTE + '\n'.join(lines) + '\n</resources>\n'
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def fresh(folder, name):
    """True if no file of this resource exists yet (any extension)."""
    d = os.path.join(RES, folder)
    return not (os.path.isdir(d) and any(f.split('.')[0] == name for f in os.listdir(d)))


def reads(name, kind, pattern):
    return any(re.search(pattern + r'\(\s*(?:[\w.]*\.)?R\.' + kind + r'\.' + name + r'\b', sources[p])
               for p in refs.get((kind, name), ()) if p in sources)


# strings, plurals, colours, dimens, integers, bools, fractions, ids
add_values('more_strings.xml', ['    <string name="%s">%s</string>' % (n, xml_text(string_text(n))) for n in new['string']])
lines = []
for n in new['plurals']:
    k = max(plural_args.get(n, 1), 1)
    arg = ' '.join('%%%d$s' % (i + 1) for i in range(k))
    text = xml_text(words(n))
    lines.append('    <plurals name="%s">\n        <item quantity="one">%s: %s</item>\n'
                 '        <item quantity="other">%s: %s</item>\n    </plurals>' % (n, text, arg, text, arg))
add_values('more_plurals.xml', lines)
add_values('more_colors.xml', ['    <color name="%s">%s</color>' % (n, colour_of(n)) for n in new['color']])
lines = ['    <dimen name="%s">%s</dimen>' % (n, dimen_value(n)) for n in new['dimen']]
lines += ['    <fraction name="%s">50%%</fraction>' % n for n in new['fraction']]
for n in new['integer']:
    v = 300 if re.search(r'duration|speed|time', n) else 3 if 'line' in n else 1
    lines.append('    <integer name="%s">%d</integer>' % (n, v))
# a bool that names a device kind or direction is false here and true in that configuration's folder
QUALIFIED = {'tablet': 'sw600dp', 'rtl': 'ldrtl', 'landscape': 'land'}
for n in new['bool']:
    q = next((v for k, v in QUALIFIED.items() if n.endswith('_' + k) or '_is_' + k in n), None)
    lines.append('    <bool name="%s">%s</bool>' % (n, 'false' if q else 'true'))
    if q:
        add_values('more_bools.xml', ['    <bool name="%s">true</bool>' % n], 'values-' + q)
add_values('more_dimens.xml', lines)
add_values('more_ids.xml', ['    <item type="id" name="%s" />' % n for n in new['id']])

# arrays: strings where the code reads strings, integers where it reads integers, else drawable frames
lines = []
for n in new['array']:
    if reads(n, 'array', r'getStringArray|getTextArray') or re.search(r'titles?|descriptions?|names?|screens', n):
        count = 2 if 'video' in n else 4 if re.search(r'slide|screen', n) else 3
        lines.append('    <string-array name="%s">\n%s\n    </string-array>' % (
            n, '\n'.join('        <item>%s %d</item>' % (xml_text(words(n)), i + 1) for i in range(count))))
    elif reads(n, 'array', r'getIntArray'):
        lines.append('    <integer-array name="%s">\n        <item>1</item>\n    </integer-array>' % n)
    else:
        frame = n + '_frame'
        lines.append('    <array name="%s">\n        <item>@drawable/%s</item>\n    </array>' % (n, frame))
        if fresh('drawable', frame):
            png('drawable/%s.png' % frame, colour_of(frame))
add_values('more_arrays.xml', lines)

# attrs and declare-styleables; attrs read through an existing declare-styleable join its block
lines = []
for n in new['attr']:
    fmt = attr_format.get(n)
    lines.append('    <attr name="%s"%s />' % (n, ' format="%s"' % fmt if fmt else ''))
for st, entries in new_styleables.items():
    lines.append('    <declare-styleable name="%s">' % st)
    for kind, a in entries:
        lines.append('        <attr name="%s%s" />' % ('android:' if kind == 'android' else '', a))
    lines.append('    </declare-styleable>')
add_values('more_attrs.xml', lines)
if more_attrs_of:
    path = os.path.join(RES, 'values/attrs.xml')
    text = open(path, encoding='utf-8').read()
    for st, entries in more_attrs_of.items():
        m = re.search(r'(<declare-styleable name="%s">.*?)(\n    </declare-styleable>)' % re.escape(st), text, re.S)
        if not m:
            add_values('more_attrs.xml', ['    <declare-styleable name="%s">' % st] + [
                '        <attr name="%s%s" />' % ('android:' if k == 'android' else '', a) for k, a in entries]
                + ['    </declare-styleable>'])
            continue
        more = ''.join('\n        <attr name="%s%s" />' % ('android:' if k == 'android' else '', a) for k, a in entries)
        text = text[:m.end(1)] + more + text[m.end(1):]
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)

# styles
lines = []
for n in new['style']:
    name = res_name('style', n)
    parent, items = style_parent(name, style_usage.get(n))
    lines.append('    <style name="%s" parent="%s">' % (name, parent))
    lines += ['        <item name="%s">%s</item>' % kv for kv in items]
    lines.append('    </style>')
add_values('more_styles.xml', lines)

# drawables: solid shapes; PNG bitmaps where the code decodes them or casts to a bitmap; a one-frame
# animation-list where it casts to AnimationDrawable
bitmap_drawables, anim_drawables = set(), set()
for t in sources.values():
    names = set(re.findall(r'\bR\.drawable\.(\w+)', t))
    if re.search(r'decodeResource|\(BitmapDrawable\)', t):
        bitmap_drawables |= names
    if '(AnimationDrawable)' in t:
        anim_drawables |= names
for n in new['drawable']:
    if not fresh('drawable', n):
        continue
    c = colour_of(n)
    if n in anim_drawables:
        png('drawable/%s_frame.png' % n, c)
        write('drawable/%s.xml' % n, '<animation-list xmlns:android="%s" android:oneshot="true">\n'
              '    <item android:drawable="@drawable/%s_frame" android:duration="100" />\n</animation-list>\n' % (ANDROID_NS, n))
    elif n in bitmap_drawables:
        png('drawable/%s.png' % n, c)
    else:
        write('drawable/%s.xml' % n, '<shape xmlns:android="%s" android:shape="rectangle">\n'
              '    <solid android:color="%s" />\n    <size android:width="24dp" android:height="24dp" />\n</shape>\n' % (ANDROID_NS, c))
for n in new['mipmap']:
    if fresh('mipmap', n):
        png('mipmap/%s.png' % n, colour_of(n), 48)

# anims and animators, as gen-res.py writes them
for n in new['anim']:
    if not fresh('anim', n):
        continue
    if 'rotate' in n:
        frm, to = ('0', '180') if 'down' in n else ('180', '0') if 'up' in n else ('0', '360')
        body = '<rotate xmlns:android="%s" android:duration="300" android:fromDegrees="%s" android:toDegrees="%s"\n' \
               '    android:pivotX="50%%" android:pivotY="50%%" android:fillAfter="true" />\n' % (ANDROID_NS, frm, to)
    elif 'slide' in n:
        frm, to = ('0', '100%') if 'out' in n else ('100%', '0')
        body = '<translate xmlns:android="%s" android:duration="300" android:fromYDelta="%s" android:toYDelta="%s" />\n' % (
            ANDROID_NS, frm, to)
    else:
        frm, to = ('1', '0') if 'out' in n else ('0', '1')
        body = '<alpha xmlns:android="%s" android:duration="%s" android:fromAlpha="%s" android:toAlpha="%s" />\n' % (
            ANDROID_NS, '150' if 'fast' in n else '300', frm, to)
    write('anim/%s.xml' % n, body)
for n in new['animator']:
    if not fresh('animator', n):
        continue
    if 'slide' in n:
        sign = '-' if ('left' in n) == ('exit' in n) else ''
        frm, to = ('0', sign + '1000') if 'exit' in n else (('' if sign else '-') + '1000', '0')
        body = '<objectAnimator xmlns:android="%s" android:duration="300" android:propertyName="translationX"\n' \
               '    android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />\n' % (ANDROID_NS, frm, to)
    else:
        frm, to = ('1', '0') if re.search(r'exit|dismiss|out|hide', n) else ('0', '1')
        body = '<objectAnimator xmlns:android="%s" android:duration="300" android:propertyName="alpha"\n' \
               '    android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />\n' % (ANDROID_NS, frm, to)
    write('animator/%s.xml' % n, body)


def mp4(path):
    """An MP4 with no tracks (ftyp and a movie header): a video of no length that a player opens."""
    def box(kind, data):
        return struct.pack('>I', 8 + len(data)) + kind + data
    mvhd = struct.pack('>B3xIIII', 0, 0, 0, 1000, 0) + struct.pack('>I', 0x00010000) + struct.pack('>H', 0x0100) \
        + b'\x00' * 10 + struct.pack('>9I', 0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000) + b'\x00' * 24 \
        + struct.pack('>I', 1)
    with open(path, 'wb') as f:
        f.write(box(b'ftyp', b'isom' + struct.pack('>I', 512) + b'isomiso2mp41') + box(b'moov', box(b'mvhd', mvhd)))


# raw: the stand-in's certificate where the code copies a certificate; the FTUE clips (a VideoView plays
# them by android.resource:// path) as MP4s of no length; else an empty keep file as gen-res.py writes
for n in new['raw']:
    if not fresh('raw', n):
        continue
    path = os.path.join(RES, 'raw')
    os.makedirs(path, exist_ok=True)
    if 'cert' in n:
        subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-keyout', '/dev/null',
                        '-subj', '/CN=Student local stand-in CA', '-days', '36500', '-out',
                        os.path.join(path, n + '.pem')], check=True, capture_output=True)
    elif any('setVideoPath' in sources.get(p, '') or 'AnimationIds' in sources.get(p, '') for p in refs[('raw', n)]):
        mp4(os.path.join(path, n + '.mp4'))
    else:
        with open(os.path.join(path, n + '.xml'), 'w') as f:
            f.write(HEADER + '<resources xmlns:tools="http://schemas.android.com/tools" '
                    'tools:keep="@layout/*,@drawable/*,@string/*" />\n')

# menus
for n in new['menu']:
    if not fresh('menu', n):
        continue
    body = '<menu xmlns:android="%s">\n' % ANDROID_NS
    for i in menu_items.get(n, []):
        body += '    <item android:id="@id/%s" android:title="@string/%s" />\n' % (i, 'menu_' + i) \
            if known('string', 'menu_' + i) else \
            '    <item android:id="@id/%s" android:title="%s" />\n' % (i, xml_text(words(i)))
    write('menu/%s.xml' % n, body + '</menu>\n')

# layouts, as gen-res.py writes them: the bound views, then the views looked up in files naming the layout,
# and the frames those files put fragments in (FragmentTransaction add/replace with an R.id, or with a
# constant the file sets to one)
new_layouts = set(new['layout'])
frame_names = set()     # names any file passes to add/replace (a subclass may use its parent's constant)
for t in sources.values():
    frame_names |= set(re.findall(r'\.(?:replace|add)\(\s*(?:this\.)?([A-Za-z_]\w*)\s*,', t))
for p, t in sources.items():
    lays = set(re.findall(r'\bR\.layout\.(\w+)', t)) & new_layouts
    if not lays:
        continue
    consts = dict(re.findall(r'\b(\w+)\s*=\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*;', t))
    frames = re.findall(r'\.(?:replace|add)\(\s*(?:(?:[\w.]*\.)?R\.id\.(\w+)|(\w+))\s*,', t)
    frames += [('', c) for c in consts if c in frame_names]
    for rid, const in frames:
        ident = rid or consts.get(const)
        if ident and ident in g['ids']:
            for lay in lays:
                extra[lay].setdefault(ident, 'android.widget.FrameLayout')
for n in new['layout']:
    if not fresh('layout', n):
        continue
    spec = layout_spec.get(n) or {'root': Node('android.widget.LinearLayout'), 'merge': False}
    root = spec['root']
    have = all_ids(root, set())
    more = [Node(fqn, i) for i, fqn in extra.get(n, {}).items() if i not in have]
    if more:
        target = root
        if root.fqn != 'merge' and (not is_viewgroup(root.fqn) or root.fqn in SINGLE_CHILD or is_adapterview(root.fqn)):
            target = None
        if target is None and spec.get('binding'):
            more = []
        elif target is None:
            holder = Node('android.widget.LinearLayout')
            holder.children = [root] + more
            root.id, holder.id = None, root.id
            spec['root'] = root = holder
        else:
            root.children.extend(more)
    current_layout[0] = n
    write('layout/%s.xml' % n, element(root, 0, True))

for t in sorted(new):
    print('%-10s %d' % (t, len(new[t])))
for fqn, ls in sorted(unknown_tags.items()):
    print('no class %s (layouts %s)' % (fqn, ', '.join(sorted(ls))))
print('pinned %d R.java fields that public.xml lacked' % len(unpinned))
print('styleables: %d new, %d existing ones given more attrs' % (len(new_styleables), len(more_attrs_of)))
