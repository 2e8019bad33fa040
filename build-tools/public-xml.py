#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that src/main/res defines and that
src/main/java/com/mirato/schedule/R$<type>.java numbers keeps that number. Run it after adding
resources. aapt 1 keeps type 0x01 for attr, so the anim numbers (type 0x01 there) can't be kept:
aapt gives anim another type (no code reads an anim id)."""
import os, re, glob
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(base, 'src/main/res')
numbers = {}
for f in glob.glob(os.path.join(base, 'src/main/java/com/mirato/schedule/R$*.java')):
    kind = os.path.basename(f)[2:-5]
    for name, value in re.findall(r'int ([A-Za-z0-9_]+) *= *(0x[0-9a-fA-F]+|\d+)', open(f).read()):
        numbers[(kind, name)] = int(value, 0)
defined = set()
for d in os.listdir(res):
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        if kind == 'values':
            if f == 'public.xml':
                continue
            text = open(os.path.join(res, d, f), encoding='utf-8').read()
            for tag, item_type, name in re.findall(r'<(color|dimen|item type="(\w+)"|string)\s+name="([^"]+)"', text):
                defined.add((item_type or tag, name))
        else:
            defined.add((kind, f.split('.')[0]))
lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Written by build-tools/public-xml.py from the numbers in com/mirato/schedule/R$*.java. -->',
         '<resources>']
for (kind, name), value in sorted(numbers.items(), key=lambda kv: kv[1]):
    if (kind, name) in defined and value >> 16 & 0xff != 0x01:
        lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>')
lines.append('</resources>')
open(os.path.join(res, 'values/public.xml'), 'w').write('\n'.join(lines) + '\n')
