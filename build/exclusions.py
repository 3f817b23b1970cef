#!/usr/bin/env python3
"""Recomputes the exclusion list in pom.xml: the files of src/main/java that do not compile yet.
Run `mvn -B generate-sources` first (it unpacks the AARs and makes R). Repeats javac, leaving out
each file that has an error, until the rest compiles."""
import os, re, subprocess, tempfile, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
cpfile = 'target/classpath.txt'
subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile], check=True)
aar = 'target/aar-classes'
if not os.path.isdir(aar):
    os.makedirs(aar)
    for jar in glob.glob('target/aars/*/classes.jar') + glob.glob('target/aars/*/libs/*.jar'):
        subprocess.run(['unzip', '-qo', jar, '-d', aar], check=True)
cp = open(cpfile).read().strip() + ':' + aar
root = 'src/main/java/'
files = sorted(glob.glob(root + '**/*.java', recursive=True))
others = glob.glob('stubs/java/**/*.java', recursive=True) + glob.glob('target/generated-sources/r/**/*.java', recursive=True)
excluded = set()
while True:
    out = tempfile.mkdtemp()
    args = [f for f in files if f not in excluded] + others
    lst = os.path.join(out, 'files')
    open(lst, 'w').write('\n'.join(args))
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                        '-d', out, '-cp', cp, '@' + lst], capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r'^(src/main/java/\S+\.java):\d+: error', r.stdout + r.stderr, re.M)}
    other = re.findall(r'^((?:stubs|target)/\S+\.java):\d+: error.*', r.stdout + r.stderr, re.M)
    if other:
        raise SystemExit('errors outside src/main/java: %s' % other[:5])
    print('excluded %d, new errors in %d files' % (len(excluded), len(bad)))
    if not bad:
        break
    excluded |= bad
pom = open('pom.xml').read()
body = ''.join('            <exclude>%s</exclude>\n' % f[len(root):] for f in sorted(excluded))
pom = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1) + body + m.group(3), pom, count=1, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files excluded' % (len(excluded), len(files)))
