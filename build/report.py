#!/usr/bin/env python3
"""Compiles the whole tree (src/main/java with nothing excluded, stubs/ and R) and prints the errors per file.

Usage: python3 build/report.py [-v] [--promote] [-b BUILD_DIR] [PATH_PREFIX ...]
  -v           also print each error message
  --promote    then rewrite build/excluded.txt: keep out only the files that do not compile together with
               the rest (files with errors, and what needs them, found by compiling the rest until it passes)
  -x FILE      the exclude list to read (and, with --promote, write) instead of build/excluded.txt
               (mvn takes another list as -Dexcluded=FILE)
  -b DIR       the build folder whose class path to use (default target; a `mvn -q generate-sources
               -DbuildDir=DIR` first writes it, and links R from the resources)
  PATH_PREFIX  only report files under these paths (relative to src/main/java)
Kotlin files are compiled by kotlinc (all .kt, with every .java visible), then javac compiles all .java
against those classes (or, when kotlinc failed, against the Kotlin classes of the last build in DIR);
javac goes on to its flow checks despite errors, so that every error shows in one run.
Files marked '(excluded)' are in build/excluded.txt; 'ready' lists excluded files with no error. A line
'path  # reason' there keeps a file out on purpose (the second copy of a class): it is never compiled.
"""
import os, re, subprocess, sys, tempfile, collections

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = sys.argv[1:]
verbose = '-v' in args
promote = '--promote' in args
args = [a for a in args if a not in ('-v', '--promote')]
excl_file = os.path.join(root, 'build', 'excluded.txt')
if '-x' in args:
    i = args.index('-x'); excl_file = os.path.abspath(args[i + 1]); del args[i:i + 2]
build = os.path.join(root, 'target')
if '-b' in args:
    i = args.index('-b'); build = os.path.abspath(args[i + 1]); del args[i:i + 2]
prefixes = args
src = os.path.join(root, 'src', 'main', 'java')
stubs = os.path.join(root, 'stubs')
gen_r = os.path.join(build, 'generated-sources', 'r')
cp_file = os.path.join(build, 'compile-classpath.txt')
if not os.path.exists(cp_file):
    sys.exit(f'{cp_file} missing: run mvn -q generate-sources first')
cp = open(cp_file).read().strip()
m2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
kv = '2.2.21'
def jar(g, a, v):
    return os.path.join(m2, g.replace('.', '/'), a, v, f'{a}-{v}.jar')
kotlinc_cp = [jar('org.jetbrains.kotlin', 'kotlin-compiler-embeddable', kv), jar('org.jetbrains.kotlin', 'kotlin-stdlib', kv),
              jar('org.jetbrains.kotlin', 'kotlin-script-runtime', kv), jar('org.jetbrains.kotlin', 'kotlin-reflect', '1.6.10'),
              jar('org.jetbrains.kotlin', 'kotlin-daemon-embeddable', kv), jar('org.jetbrains.kotlinx', 'kotlinx-coroutines-core-jvm', '1.8.0'), jar('org.jetbrains', 'annotations', '13.0')]
missing = [j for j in kotlinc_cp if not os.path.exists(j)]
if missing:
    subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:{kv}'], cwd=root)

excl_lines = [l.rstrip('\n') for l in open(excl_file)] if os.path.exists(excl_file) else []
# 'path  # reason': kept out on purpose (e.g. the second copy of a class): never compiled, never promoted
kept_out = {l.split('#')[0].strip(): l for l in excl_lines if not l.startswith('#') and '#' in l}
excluded = {l.split('#')[0].strip() for l in excl_lines if l.strip() and not l.startswith('#')}
files = []
for d, _, fs in os.walk(src):
    files += [os.path.join(d, f) for f in fs]
files = [f for f in files if os.path.relpath(f, src) not in kept_out]
java = sorted(f for f in files if f.endswith('.java'))
kt = sorted(f for f in files if f.endswith('.kt'))
stub_files = []
for d, _, fs in os.walk(stubs):
    stub_files += [os.path.join(d, f) for f in fs if f.endswith('.java') or f.endswith('.kt')]
r_files = []
for d, _, fs in os.walk(gen_r):
    r_files += [os.path.join(d, f) for f in fs if f.endswith('.java')]

out = tempfile.mkdtemp(prefix='report-')
errors = collections.defaultdict(list)
def rel(p):
    p = os.path.abspath(os.path.join(root, p))
    return os.path.relpath(p, src) if p.startswith(src + os.sep) else os.path.relpath(p, root)

kt_out = os.path.join(out, 'kt')
def kotlinc(sources, java_roots=None):
    r = subprocess.run(['java', '-Xmx3g', '-cp', os.pathsep.join(kotlinc_cp), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-d', kt_out, '-cp', cp, '-jvm-target', '17', '-no-reflect', '-no-stdlib', '-nowarn',
                        '-Xjava-source-roots=' + ','.join(java_roots or [src, stubs, gen_r])] + sources,
                       capture_output=True, text=True, cwd=root)
    errs = collections.defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = re.match(r'(?:e: (?:file://)?)?([^:\s]+\.kt):(\d+):\d+:? (?:error: )?(.*)', line)
        if m:
            errs[rel(m.group(1))].append(f'{m.group(2)}: {m.group(3)}')
        elif line.startswith('e: ') or line.startswith('error: '):
            errs['(kotlinc)'].append(line)
    return r.returncode, errs, r.stdout + r.stderr
# all .kt first; then, so that javac sees as many Kotlin classes as it can, again without the files that failed
kt_sources = kt + [f for f in stub_files if f.endswith('.kt')]
code, kerr, log = kotlinc(kt_sources)
open(os.path.join(out, 'kotlinc.log'), 'w').write(log)
errors.update(kerr)
kt_ok = code == 0
for _ in range(4):
    if code == 0 or not kerr:
        break
    kt_sources = [f for f in kt_sources if rel(f) not in kerr]
    code, kerr, _ = kotlinc(kt_sources)
    print(f'kotlinc again on {len(kt_sources)} files: ' + ('ok' if code == 0 else f'{sum(map(len, kerr.values()))} errors'), file=sys.stderr)
kt_classes = kt_out if code == 0 else os.path.join(build, 'classes')

argfile = os.path.join(out, 'sources.txt')
with open(argfile, 'w') as f:
    f.write('\n'.join('"%s"' % p for p in java + [s for s in stub_files if s.endswith('.java')] + r_files))
jres = subprocess.run(['javac', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '17',
                       '-implicit:none', '-d', os.path.join(out, 'java'), '-cp', cp + os.pathsep + kt_classes, '@' + argfile],
                      capture_output=True, text=True)
jlines = (jres.stdout + jres.stderr).splitlines()
for i, line in enumerate(jlines):
    m = re.match(r'(/.+\.java):(\d+): error: (.*)', line)
    if m:
        sym = next((l.strip() for l in jlines[i + 1:i + 5] if l.strip().startswith('symbol:')), '')
        errors[rel(m.group(1))].append(f'{m.group(2)}: {m.group(3)}' + (f' ({sym})' if sym else ''))

all_rel = [rel(p) for p in java + kt]
def wanted(p):
    return not prefixes or any(p.startswith(x) for x in prefixes)
total = 0
for p in sorted(errors):
    if not wanted(p):
        continue
    total += len(errors[p])
    print(f'{len(errors[p]):5d}  {p}' + ('  (excluded)' if p in excluded else ''))
    if verbose:
        for e in errors[p]:
            print('         ' + e)
ready = [p for p in all_rel if p in excluded and p not in errors and wanted(p)]
print(f'logs in {out}')
print(f'errors: {total} in {sum(1 for p in errors if wanted(p))} files; kotlinc '
      + ('ok' if kt_ok else ('failed; javac used the Kotlin files without errors' if code == 0 else 'failed; javac used the Kotlin classes of the last build')))
if ready:
    print('ready (excluded, no error): ' + ' '.join(ready))

if promote:
    # compile the files without errors (and the stand-ins) on their own, drop what fails, until it passes
    cand = {p for p in all_rel if p not in errors}
    while True:
        tree = tempfile.mkdtemp(prefix='promote-', dir=out)
        for p in cand:
            os.makedirs(os.path.dirname(os.path.join(tree, p)), exist_ok=True)
            os.symlink(os.path.join(src, p), os.path.join(tree, p))
        kts = [os.path.join(tree, p) for p in cand if p.endswith('.kt')] + [f for f in stub_files if f.endswith('.kt')]
        kt_out = os.path.join(tree, '.kt-classes')
        bad = set()
        if kts:
            code, kerr, _ = kotlinc(kts, [tree, stubs, gen_r])
            bad = {os.path.relpath(os.path.join(root, k), tree) if not k.startswith(tree) else os.path.relpath(k, tree) for k in kerr}
            if code != 0 and not bad:
                sys.exit('promote: kotlinc failed on the stand-ins or generated code')
        if not bad:
            with open(argfile, 'w') as f:
                f.write('\n'.join('"%s"' % os.path.join(tree, p) for p in cand if p.endswith('.java'))
                        + '\n' + '\n'.join('"%s"' % s for s in stub_files if s.endswith('.java')) + '\n'
                        + '\n'.join('"%s"' % r for r in r_files))
            j = subprocess.run(['javac', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '100000', '-proc:none', '-nowarn', '-encoding', 'UTF-8', '--release', '17',
                                '-implicit:none', '-d', os.path.join(tree, '.classes'), '-cp', cp + os.pathsep + kt_out, '@' + argfile],
                               capture_output=True, text=True)
            for line in (j.stdout + j.stderr).splitlines():
                m = re.match(r'(/.+\.java):(\d+): error: (.*)', line)
                if m:
                    bad.add(os.path.relpath(m.group(1), tree) if m.group(1).startswith(tree) else '(stubs)')
            if j.returncode != 0 and not (bad - {'(stubs)'}):
                sys.exit('promote: javac failed on the stand-ins or generated code:\n' + j.stderr[-3000:])
        if not bad:
            break
        print(f'promote: {len(bad)} more left out: ' + ' '.join(sorted(bad)), flush=True)
        cand -= bad
    header = [l for l in open(excl_file) if l.startswith('#')]
    with open(excl_file, 'w') as f:
        f.writelines(header)
        f.write(''.join(kept_out[p] + '\n' for p in sorted(kept_out)))
        f.write('\n'.join(sorted(set(all_rel) - cand)) + '\n')
    print(f'promote: {len(cand)} files in the build, {len(all_rel) - len(cand)} excluded')
