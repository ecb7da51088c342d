"""Rewrites AAR resources that Debian's aapt (v1) cannot read into forms it can, in place:
<macro> definitions are inlined where @macro/ names them, <id> and a fraction <dimen> become <item>s,
framework attributes redefined with a format in a styleable lose the format, android:lStar (API 31) is dropped from styleables, @id/ in a layout
becomes @+id/ (aapt v1 wants an id made before use), and folders for API 30 and up, which the
framework-res.apk it links against does not know, are dropped."""
import os, re, shutil, sys

root = sys.argv[1]
for d, ds, _ in os.walk(root):
    for x in list(ds):
        if re.search(r'-v(3\d|[4-9]\d)\b', x):
            shutil.rmtree(os.path.join(d, x))
            ds.remove(x)
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
macros = {}
for p in files:
    if '/values' in p:
        for name, body in macro_re.findall(open(p, encoding='utf-8').read()):
            macros[name] = body.strip()

def inline(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

for p in files:
    s = open(p, encoding='utf-8').read()
    t = inline(macro_re.sub('', s)) if ('<macro' in s or '@macro/' in s) else s
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
    if '/layout' in p:
        t = t.replace('"@id/', '"@+id/')
    if t != s:
        open(p, 'w', encoding='utf-8').write(t)
