CREATE DATABASE IF NOT EXISTS shopacct_store;
GRANT ALL ON shopacct_store.* TO 'shopacct_dev'@'%' IDENTIFIED BY '<DB_PASSWORD_DEFAULT>';
USE shopacct_store;
CREATE TABLE IF NOT EXISTS productos (codigo VARCHAR(50) PRIMARY KEY, imagen TEXT, otrasimagenes TEXT);
CREATE TABLE IF NOT EXISTS categorias (codigo VARCHAR(50) PRIMARY KEY, imagen TEXT);
CREATE TABLE IF NOT EXISTS gruposfamilias (codigo VARCHAR(50) PRIMARY KEY, imagen TEXT);
