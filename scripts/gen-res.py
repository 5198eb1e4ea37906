#!/usr/bin/env python3
"""Writes src/main/res from the first commit's R.java files and the code that uses them.

Used once; its output is committed (edit the resources by hand from then on; scripts/add-res.py adds
what the code names beyond the R.java files, and the R.java fields this script's first run missed).
- values/public.xml pins every (type, name) of the 48 R.java files to the id its R.java gives.
- every resource gets its plainest working form: text made from the name, distinct colours,
  dimens from the name, styles with an appcompat/material parent where the name says so, attrs
  with the format the code reads them in, declare-styleables with the attrs the R.java lists.
- layouts hold the views that the view binding classes (databinding/) bind and that the code
  looks up with findViewById in a file that also names the layout, of the types they are cast to.
Run from the repository root: python3 scripts/gen-res.py
"""
import colorsys
import glob
import hashlib
import os
import re
import shutil
import struct
import subprocess
import zlib
from collections import OrderedDict, defaultdict

SRC = 'src/main/java'
RES = 'src/main/res'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'

# ---------------------------------------------------------------- R.java files
res = OrderedDict()            # (type, field name) -> id
styleables = OrderedDict()     # styleable -> [('android'|'app', attr field name)]
r_files = sorted(subprocess.check_output(['find', SRC, '-name', 'R.java'], text=True).split())
for f in r_files:
    text = open(f).read()
    cur = None
    for line in text.splitlines():
        m = re.match(r'\s*public\s+static\s+final\s+class\s+(\w+)', line)
        if m:
            cur = m.group(1)
            continue
        m = re.match(r'\s*public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cur != 'styleable':
            res[(cur, m.group(1))] = int(m.group(2), 0)
    m = re.search(r'public static final class styleable \{(.*?)\n    \}', text, re.S)
    if not m:
        continue
    body = m.group(1)
    arrays = OrderedDict()
    for name, vals in re.findall(r'int\[\] (\w+) = (?:new int\[\])?\{([^}]*)\}', body):
        arrays[name] = [v for v in re.sub(r'\s', '', vals).split(',') if v]
    index = defaultdict(dict)
    for fn, i in re.findall(r'int (\w+) = (\d+);', body):
        best = max((n for n in arrays if fn.startswith(n + '_')), key=len, default=None)
        if best:
            index[best][int(i)] = fn[len(best) + 1:]
    for name, vals in arrays.items():
        entries = []
        for i, v in enumerate(vals):
            if v.startswith('android.R.attr.'):
                entries.append(('android', v[len('android.R.attr.'):]))
            elif v.startswith('R.attr.'):
                entries.append(('app', v[len('R.attr.'):]))
            elif i in index[name]:
                n = index[name][i]
                entries.append(('android', n[8:]) if n.startswith('android_') else ('app', n))
            else:
                # an entry without an index field: name it from its id
                ident = int(v, 0)
                if ident >> 24 == 0x7f:
                    n = next(nm for (t, nm), x in res.items() if t == 'attr' and x == ident)
                    entries.append(('app', n))
                else:
                    entries.append(('android-id', v))
        styleables.setdefault(name, entries)

# resources the AARs define themselves (pinned here, not written again)
lib_defined = set()
for p in glob.glob('target/aar/*/*/R.txt'):
    for line in open(p):
        parts = line.split()
        if len(parts) >= 3 and parts[1] != 'styleable':
            lib_defined.add((parts[1], parts[2]))


def res_name(t, n):
    """The resource name for an R field: styles take dots where the field has underscores."""
    return n.replace('_', '.') if t == 'style' else n


# ---------------------------------------------------------------- the code
sources = {}
for root, _, files in os.walk(SRC):
    for fn in files:
        if (fn.endswith('.java') or fn.endswith('.kt')) and fn != 'R.java':
            p = os.path.join(root, fn)
            sources[p] = open(p, encoding='utf-8', errors='replace').read()

java_classes = {}   # simple name -> [fqn] (project classes)
class_extends = {}  # fqn -> super simple name or fqn
for p, t in sources.items():
    pkg = re.search(r'^\s*package ([\w.]+)', t, re.M)
    pkg = pkg.group(1) if pkg else ''
    cls = os.path.basename(p).rsplit('.', 1)[0]
    fqn = pkg + '.' + cls
    java_classes.setdefault(cls, []).append(fqn)
    m = re.search(r'class\s+' + re.escape(cls) + r'\b[^{]*?(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*\()', t)
    if m:
        class_extends[fqn] = (m.group(1) or m.group(2), p)


def imports_of(text):
    imp = {}
    for q in re.findall(r'^\s*import\s+([\w.]+)\s*;?\s*$', text, re.M):
        imp[q.rsplit('.', 1)[-1]] = q
    pkg = re.search(r'^\s*package ([\w.]+)', text, re.M)
    return imp, (pkg.group(1) if pkg else '')


ANDROID_VIEW = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}
ANDROIDX = {
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'CardView': 'androidx.cardview.widget.CardView',
    'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'Toolbar': 'androidx.appcompat.widget.Toolbar',
    'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'DrawerLayout': 'androidx.drawerlayout.widget.DrawerLayout',
    'FragmentContainerView': 'androidx.fragment.app.FragmentContainerView',
}


def resolve(name, text_imports):
    imp, pkg = text_imports
    name = re.sub(r'<.*', '', name).strip()
    if not name or name in ('T', 'V', 'E', 'var', 'val'):
        return 'android.view.View'
    if '.' in name:
        first = name.split('.')[0]
        if first in imp:          # Outer.Inner
            return imp[first] + name[len(first):]
        return name
    if name in imp:
        return imp[name]
    if name in ANDROID_VIEW:
        return 'android.view.' + name
    if name == 'WebView':
        return 'android.webkit.WebView'
    same = pkg + '.' + name
    if name in java_classes and same in java_classes[name]:
        return same
    if name in ANDROIDX:
        return ANDROIDX[name]
    return 'android.widget.' + name


VIEWGROUPS = {
    'android.view.ViewGroup', 'android.widget.LinearLayout', 'android.widget.RelativeLayout',
    'android.widget.FrameLayout', 'android.widget.ScrollView', 'android.widget.HorizontalScrollView',
    'android.widget.TableLayout', 'android.widget.TableRow', 'android.widget.GridLayout',
    'android.widget.RadioGroup', 'android.widget.ViewFlipper', 'android.widget.ViewAnimator',
    'android.widget.ViewSwitcher', 'android.widget.TextSwitcher', 'android.widget.ImageSwitcher',
    'android.widget.ListView', 'android.widget.GridView', 'android.widget.AbsListView',
    'android.widget.AdapterView', 'android.widget.ExpandableListView', 'android.widget.Spinner',
    'android.widget.TabHost', 'android.widget.TabWidget', 'android.widget.Toolbar',
    'android.widget.AbsoluteLayout', 'android.widget.SlidingDrawer',
}
ADAPTERVIEWS = {'android.widget.ListView', 'android.widget.GridView', 'android.widget.ExpandableListView',
                'android.widget.Spinner', 'android.widget.AbsListView', 'android.widget.AdapterView'}
SINGLE_CHILD = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView',
                'androidx.core.widget.NestedScrollView'}
VG_WORDS = ('Layout', 'Group', 'ScrollView', 'Container', 'CardView', 'Pager', 'Toolbar', 'Bar', 'ViewSwitcher',
            'ViewFlipper', 'NavigationView', 'ViewGroup')


def is_viewgroup(fqn, depth=0):
    if fqn in VIEWGROUPS:
        return True
    simple = fqn.rsplit('.', 1)[-1]
    if fqn.startswith('android.'):
        return False
    if fqn in class_extends and depth < 12:
        sup, p = class_extends[fqn]
        return is_viewgroup(resolve(sup, imports_of(sources[p])), depth + 1)
    if fqn in ('androidx.recyclerview.widget.RecyclerView', 'androidx.viewpager2.widget.ViewPager2',
               'com.google.android.material.tabs.TabLayout', 'androidx.appcompat.widget.SearchView'):
        return False   # they make their own children
    return simple.endswith(VG_WORDS) and not simple.endswith(('ProgressBar', 'SeekBar', 'RatingBar'))


def is_adapterview(fqn, depth=0):
    if fqn in ADAPTERVIEWS:
        return True
    if fqn in class_extends and depth < 12:
        sup, p = class_extends[fqn]
        return is_adapterview(resolve(sup, imports_of(sources[p])), depth + 1)
    return False


ABSTRACT_ANDROID = {'android.view.ViewGroup': 'android.widget.FrameLayout',
                    'android.widget.CompoundButton': 'android.widget.CheckBox',
                    'android.widget.AbsListView': 'android.widget.ListView',
                    'android.widget.AdapterView': 'android.widget.ListView',
                    'android.widget.AbsSeekBar': 'android.widget.SeekBar',
                    'android.widget.AbsSpinner': 'android.widget.Spinner',
                    'android.widget.ViewAnimator': 'android.widget.ViewFlipper'}


def concrete(fqn):
    """An abstract view class cannot be inflated: its first concrete subclass in the tree stands in."""
    if fqn in ABSTRACT_ANDROID:
        return ABSTRACT_ANDROID[fqn]
    p = next((q for q, (s, pp) in class_extends.items() if q == fqn), None)
    if p is None or not re.search(r'\babstract\s+class\s+' + re.escape(fqn.rsplit('.', 1)[-1]) + r'\b',
                                  sources[class_extends[fqn][1]]):
        return fqn
    simple = fqn.rsplit('.', 1)[-1]
    for q, (sup, pp) in sorted(class_extends.items()):
        if sup.rsplit('.', 1)[-1] == simple and resolve(sup, imports_of(sources[pp])) == fqn:
            c = concrete(q)
            if c != q or not re.search(r'\babstract\s+class\b', sources[pp]):
                return c
    return fqn


def tag_of(fqn):
    fqn = concrete(fqn)
    if fqn.startswith('android.widget.') and fqn.count('.') == 2:
        return fqn[len('android.widget.'):]
    if fqn.startswith('android.view.') and fqn.count('.') == 2:
        return fqn[len('android.view.'):]
    if fqn == 'android.webkit.WebView':
        return 'WebView'
    # a nested class is written in the XML as Outer$Inner
    parts = fqn.split('.')
    for i, part in enumerate(parts):
        if part[:1].isupper():
            return '.'.join(parts[:i + 1]) + ''.join('$' + x for x in parts[i + 1:])
    return fqn


def rank(fqn):
    if fqn == 'android.view.View':
        return 0
    if fqn.startswith('android.'):
        return 1
    if fqn.startswith(('androidx.', 'com.google.')):
        return 2
    return 3


ids = {n for (t, n) in res if t == 'id'}
layouts = {n for (t, n) in res if t == 'layout'}


def id_for_field(field):
    """The R.id name for a binding field (camelCase of the id)."""
    snake = re.sub(r'([A-Z])', lambda m: '_' + m.group(1).lower(), field)
    for c in (field, snake, snake.lstrip('_')):
        if c in ids:
            return c
    low = field.lower()
    for i in ids:
        if i.replace('_', '').lower() == low:
            return i
    return None


def all_ids(node, acc):
    if node.id:
        acc.add(node.id)
    for c in node.children:
        all_ids(c, acc)
    return acc


class Node:
    def __init__(self, fqn, ident=None, include=None):
        self.fqn, self.id, self.include, self.children = fqn, ident, include, []


layout_spec = {}     # layout -> dict(root=Node, merge=bool, ids=set)
binding_layout = {}  # binding class simple name -> layout
binding_files = sorted(p for p in sources if '/databinding/' in p and p.endswith('Binding.java'))
binding_conflicts = []
for p in binding_files:
    t = sources[p]
    m = re.search(r'inflate\(\s*(?:[\w.]*\.)?R\.layout\.(\w+)', t) or re.search(r'R\.layout\.(\w+)', t)
    if m:
        binding_layout[os.path.basename(p)[:-5]] = m.group(1)
for p in binding_files:
    t = sources[p]
    cls = os.path.basename(p)[:-5]
    layout = binding_layout.get(cls)
    if not layout or layout not in layouts:
        continue
    imp = imports_of(t)
    merge = bool(re.search(r'inflate\(\s*(?:[\w.]*\.)?R\.layout\.\w+,\s*parent\s*\)', t))
    m = re.search(r'new \w+Binding\(\s*\(([\w.]+)\)\s*rootView', t) or re.search(r'public ([\w.]+) getRoot\(\)', t) \
        or re.search(r'(?:public|private) final ([\w.]+) rootView;', t)
    root = Node(resolve(m.group(1), imp) if m else 'android.widget.FrameLayout')
    if merge:
        root.fqn = 'merge'
    bind = t[t.find(' bind('):] if ' bind(' in t else t
    nodes = {'rootView': root}
    id_vars = {}
    # one statement a line, whatever the wrapping
    bind = re.sub(r'\s*\n\s*', ' ', bind)
    for line in re.split(r'(?<=[;{}])', bind):
        m = re.search(r'\b(\w+) = (?:[\w.]*\.)?R\.id\.(\w+);', line)
        if m:
            id_vars[m.group(1)] = m.group(2)
        m = re.search(r'([\w.]+) (\w+) = (?:\([\w.]+\) ?)?(?:ViewBindings\.findChildViewById|(\w+)\.findViewById)\(\s*(\w+)?,?\s*(\w+|(?:[\w.]*\.)?R\.id\.(\w+))\s*\)', line)
        if m:
            typ, var, parent_a, parent_b, idvar, inline = m.groups()
            ident = inline or id_vars.get(idvar)
            parent = nodes.get(parent_b or parent_a or 'rootView', root)
            if ident in ids:
                n = Node(resolve(typ, imp), ident)
                parent.children.append(n)
                nodes[var] = n
            continue
        m = re.search(r'(\w+Binding) (\w+) = (\w+Binding)\.bind\((\w+)\)', line)
        if m and m.group(4) in nodes:
            n = nodes[m.group(4)]
            n.include = binding_layout.get(m.group(3))
            continue
        m = re.search(r'([\w.]+) (\w+) = \(\1\) rootView;', line)
        if m:
            ident = id_for_field(m.group(2))
            if ident and not merge:
                root.id = ident
    if layout in layout_spec:
        first = layout_spec[layout]['root']
        if first.fqn == root.fqn:   # two versions of one binding: the layout holds the views of both
            have = all_ids(first, set())
            first.children.extend(c for c in root.children if c.id not in have)
        else:                       # of other root types: the first (by path) holds the layout
            binding_conflicts.append((layout, p))
        continue
    layout_spec[layout] = {'root': root, 'merge': merge, 'binding': True}

# findViewById lookups in files that name a layout
FVB = re.compile(r'(?:findViewById|requireViewById)(?:<\s*([\w.]+)\s*>)?\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)')
extra = defaultdict(dict)    # layout -> id -> fqn
menu_items = defaultdict(list)
for p, t in sources.items():
    lays = [l for l in re.findall(r'\bR\.layout\.(\w+)', t) if l in layouts]
    menus = re.findall(r'\bR\.menu\.(\w+)', t)
    if not lays and not menus:
        continue
    imp = imports_of(t)
    found = OrderedDict()
    for m in FVB.finditer(t):
        typ = m.group(1)
        ident = m.group(2)
        if ident not in ids:
            continue
        if not typ and re.match(r'\s*\.', t[m.end():]):
            typ = 'View'    # the cast or declaration is of what a call on the view returns
        if not typ:
            start = t.rfind('\n', 0, m.start())
            stmt = t[start:m.start()]
            c = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.()\[\]]*$', stmt)
            d = re.search(r'(?:^|[\s(])([A-Z][\w.]*(?:<[^>]*>)?)\s+\w+\s*=\s*[\w.()\[\]]*$', stmt)
            k = re.search(r'\b(?:val|var)\s+\w+\s*:\s*([A-Z][\w.]*)\??\s*=\s*[\w.()\[\]?!]*$', stmt)
            a = re.search(r'(?:^|[\s;])(?:this\.)?(\w+)\s*=\s*[\w.()\[\]]*$', stmt)
            if c:
                typ = c.group(1)
            elif k:
                typ = k.group(1)
            elif d and d.group(1) not in ('return',):
                typ = d.group(1)
            elif a:
                fd = re.search(r'(?:^|[\s;(])([A-Z][\w.]*)(?:<[^>]*>)?\s+' + re.escape(a.group(1)) + r'\s*[;=,)]', t, re.M)
                kd = re.search(r'\b(?:val|var)\s+' + re.escape(a.group(1)) + r'\s*:\s*([A-Z][\w.]*)', t)
                typ = fd.group(1) if fd else (kd.group(1) if kd else None)
        fqn = resolve(typ, imp) if typ else 'android.view.View'
        if fqn.endswith(('.Object', 'String')) or fqn == 'android.widget.T':
            fqn = 'android.view.View'
        old = found.get(ident)
        if old is None or rank(fqn) > rank(old):
            found[ident] = fqn
    for l in set(lays):
        for ident, fqn in found.items():
            old = extra[l].get(ident)
            if old is None or rank(fqn) > rank(old):
                extra[l][ident] = fqn
    if menus:
        looked = set(found)
        for ident in re.findall(r'(?:case\s+|==\s*|findItem\(\s*|getItemId\(\)\s*==\s*)(?:[\w.]*\.)?R\.id\.(\w+)', t):
            if ident in ids and ident not in looked:
                for mn in set(menus):
                    if ident not in menu_items[mn]:
                        menu_items[mn].append(ident)


# ---------------------------------------------------------------- writing
def colour_of(name, kind='any'):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue = (h % 360) / 360.0
    sat = 0.45 + ((h >> 9) % 30) / 100.0
    low = name.lower()
    if kind == 'text' or re.search(r'(text|font|title|label)', low) and not re.search(r'(bg|background)', low):
        light = 0.22 + ((h >> 17) % 10) / 100.0
    elif re.search(r'(bg|background|fill|surface|translucent|overlay)', low):
        light = 0.86 + ((h >> 17) % 8) / 100.0
    else:
        light = 0.40 + ((h >> 17) % 25) / 100.0
    r, g, b = colorsys.hls_to_rgb(hue, light, sat)
    alpha = 'CC' if 'translucent' in low or 'overlay' in low else 'FF'
    return '#%s%02X%02X%02X' % (alpha, int(r * 255), int(g * 255), int(b * 255))


MODULES = {os.path.basename(os.path.dirname(f)).lower() for f in r_files} | {'appkit', 'student', 'bbkit'}


def words(name):
    parts = [w for w in name.split('_') if w]
    if len(parts) > 1 and (parts[0].startswith('bb') or parts[0] in MODULES):
        parts = parts[1:]
    if parts and parts[-1] == 'ax':
        parts = parts[:-1] or parts
    s = ' '.join(parts)
    return s[:1].upper() + s[1:]


def xml_text(s):
    s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    return s.replace("'", "\\'").replace('"', '\\"')


def count_args(text, pos):
    """Counts the arguments after the one that ends at pos, up to the call's closing parenthesis."""
    depth, n, i, seen = 0, 0, pos, False
    while i < len(text):
        ch = text[i]
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            if depth == 0:
                return n
            depth -= 1
        elif ch == ',' and depth == 0:
            n += 1
        elif ch == '"':
            j = i + 1
            while j < len(text) and text[j] != '"':
                j += 2 if text[j] == '\\' else 1
            i = j
        elif ch == ';':
            return n
        i += 1
    return n


string_args = defaultdict(int)
plural_args = defaultdict(int)
for t in sources.values():
    for m in re.finditer(r'getString\(\s*(?:[\w.]*\.)?R\.string\.(\w+)', t):
        string_args[m.group(1)] = max(string_args[m.group(1)], count_args(t, m.end()))
    for m in re.finditer(r'getQuantityString\(\s*(?:[\w.]*\.)?R\.plurals\.(\w+)', t):
        plural_args[m.group(1)] = max(plural_args[m.group(1)], count_args(t, m.end()) - 1)

FIREBASE = {
    'google_app_id': '1:100000000000:android:0000000000000000',
    'gcm_defaultSenderId': '100000000000',
    'project_id': 'student-local',
    'google_storage_bucket': 'student-local.appspot.com',
    'firebase_database_url': 'https://student-local.firebaseio.com',
    'google_api_key': 'AIzaLocalPlaceholderKeyForTheStandIn000000',
    'google_crash_reporting_api_key': 'AIzaLocalPlaceholderKeyForTheStandIn000000',
    'default_web_client_id': '100000000000-local.apps.googleusercontent.com',
    'com_google_firebase_crashlytics_mapping_file_id': '00000000000000000000000000000000',
    'com_google_firebase_crashlytics_version_control_info': '',
}


def string_text(name):
    if name in FIREBASE:
        return FIREBASE[name]
    if name == 'app_name':
        return 'Student'
    if 'scheme' in name.split('_'):
        return name.split('_')[-1]
    s = words(name)
    n = string_args.get(name, 0)
    if n:
        s += ': ' + ' '.join('%%%d$s' % (i + 1) for i in range(n))
    return s


def dimen_value(name):
    low = name.lower()
    m = re.search(r'(?:^|_)(\d+(?:_\d+)?)(dp|sp|px)?(?:_|$)', low)
    num = m.group(1).replace('_', '.') if m else None
    if re.search(r'text_?size|font_?size|textsize|_text$|_font', low):
        return (num if num and 6 <= float(num) <= 60 else '14') + 'sp'
    if num and float(num) <= 400:
        return num + (m.group(2) if m.group(2) in ('dp', 'sp') else 'dp')
    if re.search(r'elevation', low):
        return '4dp'
    if re.search(r'(height|width|size|avatar|icon|image)', low):
        return '40dp'
    if re.search(r'(stroke|border|divider|line)', low):
        return '1dp'
    if re.search(r'radius|corner', low):
        return '4dp'
    return '8dp'


THEME_WORDS = ('Button', 'Toolbar', 'Progress', 'Layout', 'Text', 'NavButton', 'Switch', 'CheckBox')


def style_parent(name, usage):
    segs = name.split('.')
    if name == 'Theme.App.Starting':
        return 'Theme.SplashScreen', [('postSplashScreenTheme', '@style/StudentTheme')]
    if name == 'Animation':
        return '@android:style/Animation', []
    widgetish = any(w in s for s in segs for w in THEME_WORDS) and not segs[-1].endswith('Theme')
    theme = usage == 'theme' or ('Theme' in name and not widgetish)
    if theme:
        if 'BottomSheet' in name:
            return 'Theme.MaterialComponents.Light.BottomSheetDialog', []
        if 'Dialog' in name or 'Alert' in name:
            return 'ThemeOverlay.MaterialComponents.Dialog.Alert', []
        if re.search(r'Transparent|FullScreen|Splash|Launch|NoActionBar|DiskFull|Fade|Logout', name):
            items = [('android:windowIsTranslucent', 'true'), ('android:windowBackground', '@android:color/transparent')] \
                if 'Transparent' in name else []
            return 'Theme.MaterialComponents.Light.NoActionBar', items
        return 'Theme.MaterialComponents.Light.DarkActionBar', []
    if usage == 'textappearance' or 'TextAppearance' in name:
        return 'TextAppearance.AppCompat', []
    if 'AlertDialog' in name:
        return 'ThemeOverlay.MaterialComponents.Dialog.Alert', []
    if 'BottomSheet' in segs[-1] and 'Header' not in name:
        return 'Theme.MaterialComponents.Light.BottomSheetDialog', []
    if 'TabLayout' in name:
        return 'Widget.MaterialComponents.TabLayout', []
    if 'TabTextAppearance' in name:
        return 'TextAppearance.AppCompat', []
    if 'PopupMenu' in name:
        return 'Widget.AppCompat.PopupMenu', []
    if 'Switch' in name:
        return 'Widget.AppCompat.CompoundButton.Switch', []
    if 'CheckBox' in name:
        return 'Widget.AppCompat.CompoundButton.CheckBox', []
    if 'AutoCompleteTextView' in name:
        return 'Widget.AppCompat.AutoCompleteTextView', []
    if re.search(r'Progress.*Horizontal', name):
        return 'Widget.AppCompat.ProgressBar.Horizontal', []
    if 'Toolbar' in name:
        return 'Widget.AppCompat.Toolbar', []
    if re.search(r'EditText|EditStyle', name):
        return 'Widget.AppCompat.EditText', []
    if re.search(r'Button|Btn', name):
        return 'Widget.AppCompat.Button', []
    return '', []


style_usage = {}
for t in sources.values():
    for m in re.finditer(r'(setTheme|ContextThemeWrapper|Dialog|setStyle|setTextAppearance|TextAppearance\w*)\s*\([^;]*?(?:[\w.]*\.)?R\.style\.(\w+)', t):
        kind = 'textappearance' if 'TextAppearance' in m.group(1) else 'theme'
        style_usage.setdefault(m.group(2), kind)

attr_format = {}
READ_FORMAT = {'getColor': 'color|reference', 'getColorStateList': 'color|reference',
               'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension',
               'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension',
               'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string',
               'getBoolean': 'boolean', 'getInt': 'integer', 'getInteger': 'integer',
               'getFloat': 'float', 'getFraction': 'fraction', 'getDrawable': 'reference|color',
               'getResourceId': 'reference', 'getTextArray': 'reference'}
for t in sources.values():
    for m in re.finditer(r'\.(get\w+)\(\s*(?:[\w.]*\.)?R\.styleable\.(\w+)', t):
        fn, field = m.groups()
        for st, entries in styleables.items():
            if field.startswith(st + '_'):
                attr = field[len(st) + 1:]
                if fn in READ_FORMAT and not attr.startswith('android_'):
                    attr_format.setdefault(attr, READ_FORMAT[fn])

# ---- wipe and write
if os.path.isdir(RES):
    shutil.rmtree(RES)
os.makedirs(RES + '/values')


def write(path, body):
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)


def png(path, colour, size=24):
    """A tiny solid-colour PNG."""
    a, r, g, b = (int(colour[i:i + 2], 16) for i in (1, 3, 5, 7))
    raw = b''.join(b'\x00' + bytes([r, g, b, a]) * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
    path = os.path.join(RES, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def names(t):
    return [n for (tt, n) in res if tt == t]


def own(t):
    return [n for n in names(t) if (t, n) not in lib_defined and (t, res_name(t, n)) not in lib_defined]


# public.xml
lines = ['<resources>']
for (t, n), v in sorted(res.items(), key=lambda kv: kv[1]):
    lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, res_name(t, n), v))
write('values/public.xml', '\n'.join(lines + ['</resources>', '']))

# strings
lines = ['<resources>']
for n in own('string'):
    lines.append('    <string name="%s">%s</string>' % (n, xml_text(string_text(n))))
write('values/strings.xml', '\n'.join(lines + ['</resources>', '']))

lines = ['<resources>']
for n in own('plurals'):
    k = max(plural_args.get(n, 1), 1)
    arg = ' '.join('%%%d$s' % (i + 1) for i in range(k))
    text = xml_text(words(n))
    lines.append('    <plurals name="%s">\n        <item quantity="one">%s: %s</item>\n'
                 '        <item quantity="other">%s: %s</item>\n    </plurals>' % (n, text, arg, text, arg))
write('values/plurals.xml', '\n'.join(lines + ['</resources>', '']))

lines = ['<resources>']
for n in own('color'):
    lines.append('    <color name="%s">%s</color>' % (n, colour_of(n)))
write('values/colors.xml', '\n'.join(lines + ['</resources>', '']))

lines = ['<resources>']
for n in own('dimen'):
    lines.append('    <dimen name="%s">%s</dimen>' % (n, dimen_value(n)))
for n in own('fraction'):
    lines.append('    <fraction name="%s">50%%</fraction>' % n)
for n in own('integer'):
    v = 300 if re.search(r'duration|speed', n) else 3 if 'lines' in n else 1
    lines.append('    <integer name="%s">%d</integer>' % (n, v))
for n in own('bool'):
    lines.append('    <bool name="%s">true</bool>' % n)
write('values/dimens.xml', '\n'.join(lines + ['</resources>', '']))

lines = ['<resources>']
for n in own('id'):
    lines.append('    <item type="id" name="%s" />' % n)
write('values/ids.xml', '\n'.join(lines + ['</resources>', '']))

# arrays: the day names where the code reads strings, drawables where it reads a typed array
lines = ['<resources>']
for n in own('array'):
    if 'calendar_week_header_days' in n:
        days = ['S', 'M', 'T', 'W', 'T', 'F', 'S'] if 'acronym' in n else \
            ['Sun', 'Mon', 'Tue', 'Wed', 'Thu', 'Fri', 'Sat']
        lines.append('    <string-array name="%s">\n%s\n    </string-array>' % (
            n, '\n'.join('        <item>%s</item>' % d for d in days)))
    else:
        frame = 'bbkit_dialog_frame_' + n.split('_')[-1]
        lines.append('    <array name="%s">\n        <item>@drawable/%s</item>\n    </array>' % (n, frame))
        png('drawable/%s.png' % frame, colour_of(frame))
write('values/arrays.xml', '\n'.join(lines + ['</resources>', '']))

# attrs and declare-styleables
defined_attrs = set()
lines = ['<resources>']
for n in own('attr'):
    fmt = attr_format.get(n)
    lines.append('    <attr name="%s"%s />' % (n, ' format="%s"' % fmt if fmt else ''))
    defined_attrs.add(n)
for st, entries in styleables.items():
    lines.append('    <declare-styleable name="%s">' % st)
    seen = set()
    for kind, a in entries:
        if kind == 'android-id' or (kind, a) in seen:
            continue
        seen.add((kind, a))
        lines.append('        <attr name="%s%s" />' % ('android:' if kind == 'android' else '', a))
    lines.append('    </declare-styleable>')
write('values/attrs.xml', '\n'.join(lines + ['</resources>', '']))

# styles
lines = ['<resources>']
for n in own('style'):
    name = res_name('style', n)
    parent, items = style_parent(name, style_usage.get(n))
    lines.append('    <style name="%s" parent="%s">' % (name, parent))
    for k, v in items:
        lines.append('        <item name="%s">%s</item>' % (k, v))
    lines.append('    </style>')
write('values/styles.xml', '\n'.join(lines + ['</resources>', '']))

# drawables: a solid shape each; PNG bitmaps where the code decodes them or casts to a bitmap;
# a one-frame animation-list where it casts to AnimationDrawable
bitmap_drawables, anim_drawables = set(), set()
for t in sources.values():
    refs = set(re.findall(r'\bR\.drawable\.(\w+)', t))
    if re.search(r'decodeResource|\(BitmapDrawable\)', t):
        bitmap_drawables |= refs
    if '(AnimationDrawable)' in t:
        anim_drawables |= refs
for n in own('drawable'):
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
for n in own('mipmap'):
    png('mipmap/%s.png' % n, colour_of(n), 48)

# anims, animators
for n in own('anim'):
    if 'rotate' in n:
        body = '<rotate xmlns:android="%s" android:duration="1000" android:fromDegrees="0" android:toDegrees="360"\n' \
               '    android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="infinite" />\n' % ANDROID_NS
    elif 'slide' in n or 'sliding' in n:
        frm, to = ('-100%', '0') if re.search(r'in_left|top_in', n) else ('100%', '0') if re.search(r'in_right|bottom_in', n) \
            else ('0', '-100%') if re.search(r'out_left|top_out', n) else ('0', '100%')
        axis = 'Y' if re.search(r'top|bottom', n) else 'X'
        body = '<translate xmlns:android="%s" android:duration="300" android:from%sDelta="%s" android:to%sDelta="%s" />\n' % (
            ANDROID_NS, axis, frm, axis, to)
    elif 'out' in n:
        body = '<alpha xmlns:android="%s" android:duration="%s" android:fromAlpha="1" android:toAlpha="0" />\n' % (
            ANDROID_NS, '500' if '500' in n else '300')
    elif 'bounce' in n:
        body = '<scale xmlns:android="%s" android:duration="300" android:fromXScale="0.9" android:toXScale="1"\n' \
               '    android:fromYScale="0.9" android:toYScale="1" android:pivotX="50%%" android:pivotY="50%%" />\n' % ANDROID_NS
    else:
        body = '<alpha xmlns:android="%s" android:duration="%s" android:fromAlpha="0" android:toAlpha="1" />\n' % (
            ANDROID_NS, '500' if '500' in n else '300')
    write('anim/%s.xml' % n, body)
for n in own('animator'):
    enter = 'enter' in n
    frm, to = ('0', '1') if enter else ('1', '0')
    write('animator/%s.xml' % n, '<objectAnimator xmlns:android="%s" android:duration="300" android:propertyName="alpha"\n'
          '    android:valueFrom="%s" android:valueTo="%s" android:valueType="floatType" />\n' % (ANDROID_NS, frm, to))

# xml, raw
for n in own('xml'):
    if n == 'file_paths':
        body = '<paths>\n    <files-path name="files" path="." />\n    <cache-path name="cache" path="." />\n' \
               '    <external-files-path name="external_files" path="." />\n    <external-path name="external" path="." />\n</paths>\n'
    elif n == 'network_security_config':
        body = '<network-security-config>\n    <base-config cleartextTrafficPermitted="true" />\n</network-security-config>\n'
    elif 'chip' in n:
        body = '<chip xmlns:android="%s" style="@style/Widget.MaterialComponents.Chip.Entry" />\n' % ANDROID_NS
    else:
        body = '<resources />\n'
    write('xml/%s.xml' % n, body)
for n in own('raw'):
    path = os.path.join(RES, 'raw')
    os.makedirs(path, exist_ok=True)
    if 'cert' in n:
        # a self-signed certificate of the local stand-in: the app copies it to its storage for the core
        subprocess.run(['openssl', 'req', '-x509', '-newkey', 'rsa:2048', '-nodes', '-keyout', '/dev/null',
                        '-subj', '/CN=Student local stand-in CA', '-days', '36500', '-out',
                        os.path.join(path, n + '.pem')], check=True, capture_output=True)
    else:
        with open(os.path.join(path, n + '.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources xmlns:tools="http://schemas.android.com/tools" '
                    'tools:keep="@layout/*,@drawable/*,@string/*" />\n')

# menus
for n in own('menu'):
    items = menu_items.get(n, [])
    body = '<menu xmlns:android="%s">\n' % ANDROID_NS
    for i in items:
        body += '    <item android:id="@id/%s" android:title="@string/%s" />\n' % (i, 'menu_' + i) \
            if ('string', 'menu_' + i) in res else \
            '    <item android:id="@id/%s" android:title="%s" />\n' % (i, xml_text(words(i)))
    write('menu/%s.xml' % n, body + '</menu>\n')


# layouts
def element(node, indent, is_root, parent_fqn=None, prev_id=None):
    pad = '    ' * indent
    attrs = []
    if is_root:
        attrs.append('xmlns:android="%s"' % ANDROID_NS)
        attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
    if node.include:
        attrs = ['layout="@layout/%s"' % node.include] + ([('android:id="@id/%s"' % node.id)] if node.id else [])
        attrs += ['android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
        return '%s<include %s />\n' % (pad, ' '.join(attrs))
    if node.fqn != 'merge':
        if node.id:
            attrs.append('android:id="@id/%s"' % node.id)
        attrs.append('android:layout_width="match_parent"')
        attrs.append('android:layout_height="%s"' % ('match_parent' if is_root else 'wrap_content'))
        if parent_fqn and parent_fqn.endswith('ConstraintLayout'):
            attrs.append('app:layout_constraintTop_toBottomOf="%s"' % ('@id/' + prev_id if prev_id else 'parent'))
            if not prev_id:
                attrs[-1] = 'app:layout_constraintTop_toTopOf="parent"'
        elif parent_fqn and parent_fqn.endswith('RelativeLayout') and prev_id:
            attrs.append('android:layout_below="@id/%s"' % prev_id)
        if node.fqn.endswith('LinearLayout') or node.fqn.endswith('RadioGroup'):
            attrs.append('android:orientation="vertical"')
        if node.fqn == 'android.view.ViewStub':
            pass
    tag = 'merge' if node.fqn == 'merge' else tag_of(node.fqn)
    children = node.children
    if children and node.fqn != 'merge' and (not is_viewgroup(node.fqn) or is_adapterview(node.fqn)):
        # the lookups name views inside a view that holds none: they go beside it in a frame
        holder = Node('android.widget.LinearLayout')
        holder.children = [Node(node.fqn, node.id)] + children
        if node.include:
            holder.children[0].include = node.include
        return element(holder, indent, is_root, parent_fqn, prev_id)
    if node.fqn in SINGLE_CHILD and len(children) > 1:
        holder = Node('android.widget.LinearLayout')
        holder.children = children
        children = [holder]
    head = '%s<%s%s' % (pad, tag, ''.join('\n%s    %s' % (pad, a) for a in attrs))
    if not children:
        return head + ' />\n'
    out = head + '>\n'
    prev = None
    for c in children:
        out += element(c, indent + 1, False, node.fqn, prev)
        prev = c.id if c.id and not c.include else prev
    return out + '%s</%s>\n' % (pad, tag)


for n in own('layout'):
    spec = layout_spec.get(n)
    if spec is None:
        spec = {'root': Node('android.widget.LinearLayout'), 'merge': False}
    root = spec['root']
    have = all_ids(root, set())
    more = [Node(fqn, i) for i, fqn in extra.get(n, {}).items() if i not in have]
    if more:
        target = root
        if root.fqn != 'merge' and (not is_viewgroup(root.fqn) or root.fqn in SINGLE_CHILD or is_adapterview(root.fqn)):
            target = None
        if target is None and spec.get('binding'):
            more = []    # a binding casts the root: it stays as it is
        elif target is None:
            holder = Node('android.widget.LinearLayout')
            holder.children = [root] + more
            root.id, holder.id = None, root.id
            spec['root'] = root = holder
        else:
            root.children.extend(more)
    write('layout/%s.xml' % n, element(root, 0, True))

for layout, p in binding_conflicts:
    print('layout %s: a second binding, %s, is not followed' % (layout, p))
print('resources:', len(res), 'layouts from bindings:', len(layout_spec),
      'layouts with looked-up views:', len(extra), 'menus with items:', len(menu_items))
